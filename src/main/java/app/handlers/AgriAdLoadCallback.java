package app.handlers;

import activity.CompatActivity;

import android.util.Log;

import builders.OptionsBuilder;

import callbacks.LoadCallback;

import com.google.android.gms.internal.ads.ad;
import com.mimetia.agristudybooks.AgriJobsBooks;
import com.mimetia.agristudybooks.AgricultureBooks;
import com.mimetia.agristudybooks.BookDownloads;

import requests.LoadError;
import requests.RequestSpec;

import shared.AdBridge;

/**
 * Rewarded-ad load callback. kind selects the owner: 0 is AgriJobsBooks, 1 is AgricultureBooks,
 * any other value is BookDownloads. An owner of another class fails the cast with
 * ClassCastException.
 */
public final class AgriAdLoadCallback extends LoadCallback {

    public final int kind;

    public final CompatActivity owner;

    public AgriAdLoadCallback(CompatActivity activity, int kind) {
        super();
        this.kind = kind;
        this.owner = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadError error) {
        // For kinds 0 and 1, a failure drops the held ad and at once requests a new load with a
        // fresh callback of the same kind, so every failure starts another attempt. BookDownloads
        // only clears its ad.
        switch (this.kind) {
            case 0:
                AgriJobsBooks agriJobsBooks = (AgriJobsBooks) this.owner;
                Log.d(agriJobsBooks.logTag, "Ad failed to load. Code: ");
                agriJobsBooks.rewardedAd = null;
                ad.a(agriJobsBooks, "ca-app-pub-0000000000000000/0000000000", new RequestSpec(new OptionsBuilder(11)), new AgriAdLoadCallback(agriJobsBooks, 0));
                Log.d(agriJobsBooks.logTag, "Ad load requested.");
                return;
            case 1:
                AgricultureBooks agricultureBooks = (AgricultureBooks) this.owner;
                Log.d(agricultureBooks.logTag, "Ad failed to load. Code: ");
                agricultureBooks.rewardedAd = null;
                ad.a(agricultureBooks, "ca-app-pub-0000000000000000/0000000000", new RequestSpec(new OptionsBuilder(11)), new AgriAdLoadCallback(agricultureBooks, 1));
                Log.d(agricultureBooks.logTag, "Ad load requested.");
                return;
            default:
                Log.d("ContentValues", "Ad failed to load.");
                ((BookDownloads) this.owner).rewardedAd = null;
                return;
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // Kinds 0 and 1 also publish the loaded ad to the shared AdBridge instance, which is
        // created on first use. BookDownloads only stores it.
        switch (this.kind) {
            case 0: {
                ad rewardedAd = (ad) obj;
                AgriJobsBooks agriJobsBooks = (AgriJobsBooks) this.owner;
                agriJobsBooks.rewardedAd = rewardedAd;
                Log.d(agriJobsBooks.logTag, "Ad was loaded.");
                if (AdBridge.instance == null) {
                    AdBridge.instance = new AdBridge(10, false);
                }
                AdBridge.instance.currentAd = agriJobsBooks.rewardedAd;
                return;
            }
            case 1: {
                ad rewardedAd = (ad) obj;
                AgricultureBooks agricultureBooks = (AgricultureBooks) this.owner;
                agricultureBooks.rewardedAd = rewardedAd;
                Log.d(agricultureBooks.logTag, "Ad was loaded.");
                if (AdBridge.instance == null) {
                    AdBridge.instance = new AdBridge(10, false);
                }
                AdBridge.instance.currentAd = agricultureBooks.rewardedAd;
                return;
            }
            default:
                ((BookDownloads) this.owner).rewardedAd = (ad) obj;
                Log.d("ContentValues", "Ad was loaded.");
                return;
        }
    }
}
