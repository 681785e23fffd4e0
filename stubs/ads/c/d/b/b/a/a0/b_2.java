package c.d.b.b.a.a0;

import c.d.b.b.a.k;

/**
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): the interstitial load callback.
 */
public class b_2 {
    /** The load failed. */
    public void a(k loadAdError) {
    }

    /** The ad (an a_2) was loaded. */
    public void b(Object loaded) {
    }
}
