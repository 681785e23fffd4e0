package com.google.android.gms.ads.internal.client;

import android.content.Context;

/**
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): a start run on the SDK's other executor.
 */
public class SerialInitializer extends BackgroundInitializer {
    public SerialInitializer(MobileAdsSettingManager manager, Context context, Object listener) {
        super(manager, context, listener);
    }
}
