/*
 * Keeps ChannelActivity's interstitial ad ready by requesting a new one after each show. When the
 * ad is dismissed or fails to show, the activity's ad field is cleared first, so select handlers
 * skip the ad until the field is set again. After a successful show, the field still holds that ad
 * until it is dismissed.
 */
package app.listener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.zenteria.tv3lpc.droid2021.ChannelActivity;

public class ChannelAdListener extends FullScreenContentCallback {
    public final ChannelActivity.InterstitialLoadListener owner;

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

    public ChannelAdListener(ChannelActivity.InterstitialLoadListener owner) {
        this.owner = owner;
    }
}
