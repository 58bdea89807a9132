package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import ads.AdRequestWrapper;
import callbacks.LoadCallback;

/** Stand-in for AdMob's InterstitialAd: every load answers a loaded ad on the main looper. */
public final class InterstitialHolder {
    public static void load(Context context, String unitId, AdRequestWrapper request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialHolder()));
    }

    public void show(Activity activity) {
        Log.i("Ads", "Interstitial shown on " + activity.getClass().getSimpleName());
    }
}
