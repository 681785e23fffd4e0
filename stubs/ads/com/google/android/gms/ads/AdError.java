package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): an ad error.
 */
public class AdError {
}
