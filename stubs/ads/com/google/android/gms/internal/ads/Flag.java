package com.google.android.gms.internal.ads;

/**
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): a flag with its default value.
 */
public class Flag<T> {
    public final T value;

    public Flag(T value) {
        this.value = value;
    }
}
