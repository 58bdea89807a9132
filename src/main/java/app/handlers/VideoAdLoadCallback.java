package app.handlers;

import activity.CompatActivity;

import android.util.Log;

import callbacks.FullScreenAd;
import callbacks.LoadCallback;

import com.mimetia.agristudybooks.BookDownloads;
import com.mimetia.agristudybooks.Video;

import requests.LoadError;

/**
 * Interstitial load callback. kind 0 is BookDownloads and any other value is Video.
 */
public final class VideoAdLoadCallback extends LoadCallback {

    public final int kind;

    public final CompatActivity owner;

    public VideoAdLoadCallback(CompatActivity activity, int kind) {
        super();
        this.kind = kind;
        this.owner = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadError error) {
        switch (this.kind) {
            case 0:
                // BookDownloads requests a new load on every failure, while Video only clears its
                // ad.
                BookDownloads bookDownloads = (BookDownloads) this.owner;
                bookDownloads.loadInterstitialAd();
                Log.d("ContentValues", error.toString());
                bookDownloads.interstitialAd = null;
                return;
            default:
                Log.d("ContentValues", error.toString());
                ((Video) this.owner).interstitialAd = null;
                return;
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        switch (this.kind) {
            case 0:
                FullScreenAd interstitialAd = (FullScreenAd) obj;
                ((BookDownloads) this.owner).interstitialAd = interstitialAd;
                Log.i("ContentValues", "onAdLoaded");
                return;
            default:
                FullScreenAd interstitialAd2 = (FullScreenAd) obj;
                ((Video) this.owner).interstitialAd = interstitialAd2;
                Log.i("ContentValues", "onAdLoaded");
                return;
        }
    }
}
