package c.d.b.b.a.z.a;

import android.content.Context;

import c.d.b.b.h.a.d60;

/**
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): the start-up manager. Flag d marks a start under way, e a start done.
 */
public class y2 {
    private static final y2 instance = new y2();

    public final Object b = new Object();
    public boolean d;
    public boolean e;
    public final Object f = new Object();
    public final Client g = new Client();
    public final Object h = new Object();

    public static y2 a() {
        return instance;
    }

    /** Prepares the SDK's client. */
    public void d(Context context) {
    }

    /** Finishes the start on the calling thread. */
    public void c(Context context) {
        synchronized (b) {
            d = false;
            e = true;
        }
    }

    /** The SDK's client: takes the start-up listener and adapter registry. */
    public static class Client {
        public void I2(x2 listener) {
        }

        public void W3(d60 registry) {
        }
    }
}
