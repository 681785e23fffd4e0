package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): the SDK's log.
 */
public class AdsLog {
    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
