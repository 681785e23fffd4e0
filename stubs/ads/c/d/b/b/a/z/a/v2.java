package c.d.b.b.a.z.a;

import android.content.Context;

/**
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): a start run on one of the SDK's executors.
 */
public class v2 implements Runnable {
    public final y2 manager;
    public final Context context;

    public v2(y2 manager, Context context, Object listener) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.c(context);
    }
}
