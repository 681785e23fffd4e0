package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): a banner view that loads and shows nothing.
 */
public class BaseAdView extends FrameLayout {
    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request; this stand-in shows none. */
    public void loadAd(AdRequest adRequest) {
    }
}
