/*
 * Routes a tapped channel item to the next screen. An item with a stream opens WebActivity or
 * PlayerActivity and carries the Stream itself as the serializable "channel" extra. An item
 * without a stream opens another ChannelActivity for its category id, so categories can nest.
 * Afterwards the interstitial ad is shown if one is loaded.
 */
package app.listener;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.adapter.ChannelAdapter;
import app.model.ChannelItem;
import app.model.Stream;
import app.model.StreamInfo;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.zenteria.tv3lpc.droid2021.ChannelActivity;
import com.zenteria.tv3lpc.droid2021.PlayerActivity;
import com.zenteria.tv3lpc.droid2021.WebActivity;

public final class ChannelSelectHandler implements ChannelAdapter.ChannelClickHandler {
    public final ChannelActivity.LoadChannelsTask owner;

    @Override
    public final void onItemSelected(ChannelItem item) {
        try {
            Stream stream = item.stream;
            Intent intent;
            if (stream != null) {
                StreamInfo info = stream.streamInfo;
                // Web streams open in the web view, all others in the player
                if (info != null && info.type.equals("web")) {
                    intent = new Intent(owner.activity, WebActivity.class);
                } else {
                    intent = new Intent(owner.activity, PlayerActivity.class);
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("channel", item.stream);
                intent.putExtras(bundle);
            } else {
                intent = new Intent(owner.activity, ChannelActivity.class);
                intent.putExtra("categoryId", item.category.categoryId);
            }
            owner.activity.startActivity(intent);
        } catch (Exception e) {
            Log.e("ChannelActivity", e.toString());
        }
        // This runs outside the try, so the ad is still shown even when building or starting the
        // intent failed.
        ChannelActivity activity = owner.activity;
        InterstitialAd interstitialAd = activity.interstitialAd;
        // Show the interstitial ad if one has been loaded
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }

    public ChannelSelectHandler(ChannelActivity.LoadChannelsTask owner) {
        this.owner = owner;
    }
}
