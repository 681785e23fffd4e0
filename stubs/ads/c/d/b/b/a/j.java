package c.d.b.b.a;

/**
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): the full-screen ad callback.
 */
public class j {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad failed to show. */
    public void b(a_2 adError) {
    }

    /** The ad was shown. */
    public void c() {
    }
}
