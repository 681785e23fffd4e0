package c.d.b.b.h.a;

import android.util.Log;

/**
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): the SDK's log.
 */
public class eg0 {
    public static void b(String message) {
        Log.i("Ads", message);
    }

    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
