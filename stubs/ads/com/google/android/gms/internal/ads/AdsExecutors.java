package com.google.android.gms.internal.ads;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): the SDK's executors.
 */
public class AdsExecutors {
    public static final Executor BACKGROUND = AsyncTask.THREAD_POOL_EXECUTOR;
    public static final Executor SERIAL = AsyncTask.SERIAL_EXECUTOR;
}
