/*
 * Opens the channel screen for a chosen category by passing its id as the "categoryId" extra, then
 * shows MainActivity's interstitial ad when one is loaded. The ad is shown after the new activity
 * starts, and a null ad field simply skips it.
 */
package app.listener;

import android.content.Intent;

import app.adapter.CategoryAdapter;
import app.model.Category;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.zenteria.tv3lpc.droid2021.ChannelActivity;
import com.zenteria.tv3lpc.droid2021.MainActivity;

public final class CategorySelectHandler implements CategoryAdapter.CategoryClickHandler {
    public final MainActivity activity;

    @Override
    public final void onCategorySelected(Category category) {
        Intent intent = new Intent(activity, ChannelActivity.class);
        intent.putExtra("categoryId", category.categoryId);
        activity.startActivity(intent);
        InterstitialAd interstitialAd = activity.interstitialAd;
        // Show the interstitial ad if one has been loaded
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }

    public CategorySelectHandler(MainActivity activity) {
        this.activity = activity;
    }
}
