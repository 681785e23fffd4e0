package c.d.b.b.h.a;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): the SDK's executors.
 */
public class tf0 {
    public static final Executor a = AsyncTask.THREAD_POOL_EXECUTOR;
    public static final Executor b = AsyncTask.SERIAL_EXECUTOR;
}
