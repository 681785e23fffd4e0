package app.listener;

import c.d.b.b.a.j;

import com.zenteria.tv3lpc.droid2021.ChannelActivity;

/**
 * Interstitial callbacks for the channel screen; every path requests a new ad so one is normally
 * ready.
 */
public class ChannelAdListener extends j {
    public final ChannelActivity.InterstitialLoadListener owner;

    @Override
    public void a() {
        owner.activity.interstitialAd = null;
        owner.activity.loadInterstitialAd();
    }

    /**
     * A failed ad is cleared as well, so no stale reference is kept.
     */
    @Override
    public void b(c.d.b.b.a.a_2 adError) {
        owner.activity.interstitialAd = null;
        owner.activity.loadInterstitialAd();
    }

    @Override
    public void c() {
        owner.activity.loadInterstitialAd();
    }

    public ChannelAdListener(ChannelActivity.InterstitialLoadListener owner) {
        this.owner = owner;
    }
}
