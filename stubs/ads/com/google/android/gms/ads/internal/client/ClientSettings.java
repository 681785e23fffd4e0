package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.Flag;

/**
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): the holder of the SDK's flag reader.
 */
public class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();
    public final Flags flags = new Flags();

    public static class Flags {
        /** A flag's value: its default here. */
        public <T> T get(Flag<T> flag) {
            return flag.value;
        }
    }
}
