/*
 * Same reload cycle as the channel screen's ad listener, applied to MainActivity. A dismissal or a
 * failed show clears the activity's ad field and requests a new ad, while a successful show only
 * requests the next one and leaves the field set.
 */
package app.listener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.zenteria.tv3lpc.droid2021.MainActivity;

public class MainAdListener extends FullScreenContentCallback {
    public final MainActivity.InterstitialLoadListener owner;

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.activity.interstitialAd = null;
        owner.activity.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.activity.interstitialAd = null;
        owner.activity.loadInterstitialAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        owner.activity.loadInterstitialAd();
    }

    public MainAdListener(MainActivity.InterstitialLoadListener owner) {
        this.owner = owner;
    }
}
