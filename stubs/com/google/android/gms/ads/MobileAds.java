package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adevents.AdEventListener;

/** Stand-in for AdMob's MobileAds: initialization answers at once, on the main looper. */
public final class MobileAds {
    public static void a(Context context, AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onAdClosed);
    }
}
