package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import ads.AdRequestWrapper;
import app.ads.AdCallback;
import callbacks.LoadCallback;

/**
 * Stand-in for AdMob's RewardedAd: every load answers a loaded ad on the main looper, and show
 * grants the reward at once.
 */
public final class ad {
    public static void a(Context context, String unitId, AdRequestWrapper request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new ad()));
    }

    public void b(Activity activity, AdCallback rewardListener) {
        Log.i("Ads", "Rewarded ad shown on " + activity.getClass().getSimpleName());
        rewardListener.startDownload();
    }
}
