package com.google.android.gms.internal.ads;

/**
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): the registry of ad adapters.
 */
public class AdapterRegistry {
}
