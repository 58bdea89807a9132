package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import ads.BannerViewBase;

/** Stand-in for AdMob's banner AdView. */
public final class AdView extends BannerViewBase {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
