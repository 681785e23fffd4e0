package app.listener;

import c.d.b.b.a.j;

import com.zenteria.tv3lpc.droid2021.MainActivity;

/**
 * Interstitial callbacks for the main screen; same reload rules as the channel screen.
 */
public class MainAdListener extends j {
    public final MainActivity.InterstitialLoadListener owner;

    @Override
    public void a() {
        owner.activity.interstitialAd = null;
        owner.activity.loadInterstitialAd();
    }

    @Override
    public void b(c.d.b.b.a.a_2 adError) {
        owner.activity.interstitialAd = null;
        owner.activity.loadInterstitialAd();
    }

    @Override
    public void c() {
        owner.activity.loadInterstitialAd();
    }

    public MainAdListener(MainActivity.InterstitialLoadListener owner) {
        this.owner = owner;
    }
}
