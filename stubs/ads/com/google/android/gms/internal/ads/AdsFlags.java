package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): the flags.
 */
public class AdsFlags {
    /** Asks for a start on an executor. */
    public static final Flag<Boolean> INITIALIZE_ON_EXECUTOR = new Flag<>(Boolean.FALSE);

    /** Reads the flags for this context. */
    public static void load(Context context) {
    }
}
