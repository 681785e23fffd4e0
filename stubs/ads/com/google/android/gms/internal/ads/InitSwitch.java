package com.google.android.gms.internal.ads;

/**
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): the switches that allow a start on the background or the serial executor.
 */
public class InitSwitch {
    public static final InitSwitch BACKGROUND = new InitSwitch(Boolean.FALSE);
    public static final InitSwitch SERIAL = new InitSwitch(Boolean.FALSE);

    public final Boolean value;

    public InitSwitch(Boolean value) {
        this.value = value;
    }

    public Boolean get() {
        return value;
    }
}
