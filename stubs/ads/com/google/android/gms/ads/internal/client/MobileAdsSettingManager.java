package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.AdapterRegistry;

/**
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): the start-up manager.
 */
public class MobileAdsSettingManager {
    private static final MobileAdsSettingManager instance = new MobileAdsSettingManager();

    public final Object lock = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    public final Object clientLock = new Object();
    public final Client client = new Client();
    public final Object requestConfiguration = new Object();

    public static MobileAdsSettingManager getInstance() {
        return instance;
    }

    /** Prepares the SDK's client. */
    public void prepareClient(Context context) {
    }

    /** Finishes the start on the calling thread. */
    public void initialize(Context context) {
        synchronized (lock) {
            isInitializing = false;
            isInitialized = true;
        }
    }

    /** The SDK's client: takes the start-up listener and adapter registry. */
    public static class Client {
        public void setInitializationListener(InitializationListener listener) throws RemoteException {
        }

        public void setAdapterRegistry(AdapterRegistry registry) throws RemoteException {
        }
    }
}
