package c.d.b.b.h.a;

import android.content.Context;

/**
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): the flags; p8 asks for a start on an executor.
 */
public class cv {
    public static final uu p8 = new uu(Boolean.FALSE);

    /** Reads the flags for this context. */
    public static void c(Context context) {
    }
}
