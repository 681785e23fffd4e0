package c.d.b.b.a.z.a;

import android.content.Context;

/**
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): a start run on the SDK's other executor.
 */
public class w2 extends v2 {
    public w2(y2 manager, Context context, Object listener) {
        super(manager, context, listener);
    }
}
