package c.d.b.b.a.a0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.d.b.b.a.f;
import c.d.b.b.a.j;

/**
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): an interstitial ad. Every load answers "loaded" on the main thread; showing one reports it
 * shown, then dismissed.
 */
public class a_2 {
    public j callback;

    public static void b(Context context, String adUnitId, f adRequest, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.b(new a_2()));
    }

    public void c(j callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        if (callback != null) {
            callback.c();
            callback.a();
        }
    }
}
