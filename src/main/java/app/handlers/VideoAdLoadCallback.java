/*
 * Load callback for interstitial ads, shared by BookDownloads (kind 0) and Video (every other
 * kind); the kind must match the owner's type or the cast throws ClassCastException. On success
 * the loaded InterstitialHolder is stored in the owner's mInterstitialAd field. On failure the
 * error is logged and that field is set to null.
 */
package app.handlers;

import androidx.appcompat.app.AppCompatActivity;

import android.util.Log;

import interstitial.InterstitialHolder;
import callbacks.LoadCallback;

import com.mimetia.agristudybooks.BookDownloads;
import com.mimetia.agristudybooks.Video;

import requests.LoadError;

public final class VideoAdLoadCallback extends LoadCallback {

    public final int kind;

    public final AppCompatActivity owner;

    public VideoAdLoadCallback(AppCompatActivity activity, int kind) {
        super();
        this.kind = kind;
        this.owner = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadError error) {
        switch (this.kind) {
            case 0:
                BookDownloads bookDownloads = (BookDownloads) this.owner;
                // BookDownloads requests a new interstitial before clearing mInterstitialAd; the
                // Video branch only logs and clears it.
                bookDownloads.loadInterstitialAd();
                Log.d("ContentValues", error.toString());
                bookDownloads.mInterstitialAd = null;
                return;
            default:
                Log.d("ContentValues", error.toString());
                ((Video) this.owner).mInterstitialAd = null;
                return;
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        switch (this.kind) {
            case 0:
                // The loaded object must be an InterstitialHolder, or this cast throws.
                InterstitialHolder interstitialAd = (InterstitialHolder) obj;
                ((BookDownloads) this.owner).mInterstitialAd = interstitialAd;
                Log.i("ContentValues", "onAdLoaded");
                return;
            default:
                InterstitialHolder interstitialAd2 = (InterstitialHolder) obj;
                ((Video) this.owner).mInterstitialAd = interstitialAd2;
                Log.i("ContentValues", "onAdLoaded");
                return;
        }
    }
}
