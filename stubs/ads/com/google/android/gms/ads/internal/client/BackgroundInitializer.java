package com.google.android.gms.ads.internal.client;

import android.content.Context;

/**
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): a start run on one of the SDK's executors.
 */
public class BackgroundInitializer implements Runnable {
    public final MobileAdsSettingManager manager;
    public final Context context;

    public BackgroundInitializer(MobileAdsSettingManager manager, Context context, Object listener) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
