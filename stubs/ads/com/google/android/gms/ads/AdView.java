package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): the banner view that layouts name.
 */
public class AdView extends BaseAdView {
    public AdView(Context context, AttributeSet attrs) {
        // Ad size and unit attributes are ignored here; the SDK's AdView reads them.
        super(context, attrs);
    }
}
