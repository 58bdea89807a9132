/*
 * Load callback for rewarded ads, shared by three activities through the kind chosen at
 * construction: 0 for AgriJobsBooks, 1 for AgricultureBooks, and any other value for
 * BookDownloads. The owner passed in must have the matching type, or the casts below throw
 * ClassCastException. On success the result is cast to ad and stored in the owner's rewardedAd
 * field. On failure that field is cleared. For kinds 0 and 1 the callback then calls ad.a again
 * with the owner, the same unit string, a new AdRequestWrapper and a fresh callback of the same
 * kind and owner.
 */
package app.handlers;

import androidx.appcompat.app.AppCompatActivity;

import android.util.Log;

import ads.AdRequestWrapper;

import callbacks.LoadCallback;

import com.google.android.gms.internal.ads.ad;
import com.mimetia.agristudybooks.AgriJobsBooks;
import com.mimetia.agristudybooks.AgricultureBooks;
import com.mimetia.agristudybooks.BookDownloads;

import requests.LoadError;
import requests.RequestOptions;

import common.Registry;

public final class AgriAdLoadCallback extends LoadCallback {

    /**
     * Selects the owner cast, the log tag and whether a failure issues a new request; any value
     * other than 0 and 1 means BookDownloads.
     */
    public final int kind;

    public final AppCompatActivity owner;

    public AgriAdLoadCallback(AppCompatActivity activity, int kind) {
        super();
        this.kind = kind;
        this.owner = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadError error) {
        switch (this.kind) {
            case 0:
                AgriJobsBooks agriJobsBooks = (AgriJobsBooks) this.owner;
                Log.d(agriJobsBooks.adLoadTag, "Ad failed to load. Code: ");
                agriJobsBooks.rewardedAd = null;
                // Both retry branches pass the same unit string and RequestOptions(11); the new
                // callback keeps this kind, so a failure reported to it takes this same branch
                // again.
                ad.a(agriJobsBooks, "ca-app-pub-0000000000000000/0000000000", new AdRequestWrapper(new RequestOptions(11)), new AgriAdLoadCallback(agriJobsBooks, 0));
                Log.d(agriJobsBooks.adLoadTag, "Ad load requested.");
                return;
            case 1:
                AgricultureBooks agricultureBooks = (AgricultureBooks) this.owner;
                Log.d(agricultureBooks.adLoadTag, "Ad failed to load. Code: ");
                agricultureBooks.rewardedAd = null;
                ad.a(agricultureBooks, "ca-app-pub-0000000000000000/0000000000", new AdRequestWrapper(new RequestOptions(11)), new AgriAdLoadCallback(agricultureBooks, 1));
                Log.d(agricultureBooks.adLoadTag, "Ad load requested.");
                return;
            default:
                // The BookDownloads branch logs under the fixed tag "ContentValues" instead of an
                // owner tag, and issues no new request.
                Log.d("ContentValues", "Ad failed to load.");
                ((BookDownloads) this.owner).rewardedAd = null;
                return;
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // Kinds 0 and 1 also publish the loaded ad to the shared Registry instance, which is
        // created on first use. BookDownloads only stores it.
        switch (this.kind) {
            case 0: {
                // The loaded object must be an ad instance, or this cast throws.
                ad rewardedAd = (ad) obj;
                AgriJobsBooks agriJobsBooks = (AgriJobsBooks) this.owner;
                agriJobsBooks.rewardedAd = rewardedAd;
                Log.d(agriJobsBooks.adLoadTag, "Ad was loaded.");
                if (Registry.instance == null) {
                    Registry.instance = new Registry(10, false);
                }
                Registry.instance.value = agriJobsBooks.rewardedAd;
                return;
            }
            case 1: {
                ad rewardedAd = (ad) obj;
                AgricultureBooks agricultureBooks = (AgricultureBooks) this.owner;
                agricultureBooks.rewardedAd = rewardedAd;
                Log.d(agricultureBooks.adLoadTag, "Ad was loaded.");
                if (Registry.instance == null) {
                    Registry.instance = new Registry(10, false);
                }
                Registry.instance.value = agricultureBooks.rewardedAd;
                return;
            }
            default:
                ((BookDownloads) this.owner).rewardedAd = (ad) obj;
                Log.d("ContentValues", "Ad was loaded.");
                return;
        }
    }
}
