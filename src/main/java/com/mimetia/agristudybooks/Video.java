/*
 * Shows an embedded video player titled from the BookName extra and keeps the Videos extra in
 * videoLink. onCreate checks the two required views, loads a banner, configures the player with
 * fixed options and a ready listener, then loads an interstitial. That interstitial is shown on
 * back or up if it has arrived, and onDestroy calls into the player view.
 */
package com.mimetia.agristudybooks;

import interstitial.InterstitialHolder;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.handlers.VideoAdLoadCallback;

import com.bumptech.glide.d_2;
import com.google.android.gms.ads.AdView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.appcompat.app.AppCompatActivity;

import requests.RequestOptions;

import org.json.JSONObject;

import ads.AdRequestWrapper;
import ads.BannerViewBase;

import common.Registry;

import player.PlayerOptions;

import playerui.PlayerReadyListener;

public class Video extends AppCompatActivity {
    public YouTubePlayerView playerView;
    public InterstitialHolder mInterstitialAd;
    public String videoLink;

    @Override
    public final void onBackPressed() {

        // Back still goes ahead when no interstitial has arrived, and the ad is not reloaded here.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(Video.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_video, null, false);
        int id = R.id.adBanner;
        // Each required view is looked up on the inflated layout. A null leaves id naming that
        // view for the exception at the end.
        AdView viewById = (AdView) d_2.d(view, R.id.adBanner);

        if (viewById != null) {
            id = R.id.youtube_player_view;
            YouTubePlayerView youTubePlayerView = (YouTubePlayerView) d_2.d(view, R.id.youtube_player_view);

            if (youTubePlayerView != null) {
                setContentView((ConstraintLayout) view);

                BannerViewBase mAdView = findViewById(R.id.adBanner);
                RequestOptions mRequest = new RequestOptions(11);
                AdRequestWrapper adRequest = new AdRequestWrapper(mRequest);
                mAdView.loadAd(adRequest);

                String bookName = getIntent().getStringExtra("BookName");
                videoLink = getIntent().getStringExtra("Videos");


                getSupportActionBar().setTitle(bookName);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                playerView = findViewById(R.id.youtube_player_view);
                r.a(playerView);

                // The four player settings go into a JSON object held as Registry.value and passed
                // to PlayerOptions.
                Registry builder = new Registry(15);

                builder.put("controls", 1);
                builder.put("rel", 0);
                builder.put("iv_load_policy", 3);
                builder.put("cc_load_policy", 1);

                PlayerOptions options = new PlayerOptions((JSONObject) builder.value);
                YouTubePlayerView player = playerView;
                PlayerReadyListener readyListener = new PlayerReadyListener(this, 2);
                // Manual initialization is refused when this flag on the view is set, and the
                // message names the setting that must be off.
                if (player.q) {
                    throw new IllegalStateException("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false.");
                }
                player.p.b(readyListener, true, options);


                RequestOptions mRequest1 = new RequestOptions(11);
                AdRequestWrapper adRequest1 = new AdRequestWrapper(mRequest1);

                // The loaded ad reaches VideoAdLoadCallback with code 1, where BookDownloads uses
                // code 0.
                InterstitialHolder.load(
                        this,
                        "YOUR_INTERSTITIAL_AD_UNIT_ID",
                        adRequest1,
                        new VideoAdLoadCallback(this, 1));
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // Reached only when a required view is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        playerView.b();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up mirrors back: it shows the interstitial if one is ready, then finishes in every case.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(Video.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        finish();
        return true;
    }

}
