package com.google.android.gms.ads.internal.client;

/**
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): the start-up listener.
 */
public class InitializationListener {
    public InitializationListener(MobileAdsSettingManager manager) {
    }
}
