package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import player.PlayerListener;
import player.PlayerOptions;

/**
 * Stand-in for the YouTube player view (a web renderer, not rebuilt): it shows the id of the video
 * it was asked to play. p is the inner player view (itself here), q is enableAutomaticInitialization.
 */
public final class YouTubePlayerView extends FrameLayout {
    public final YouTubePlayerView p = this;
    public boolean q;
    public PlayerOptions options;
    public String videoId;
    private final TextView screen;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screen = new TextView(context);
        addView(screen);
    }

    /** Initializes the player with these options; the listener hears onReady on the main looper. */
    public void b(PlayerListener listener, boolean handleNetworkEvents, PlayerOptions options) {
        this.options = options;
        new Handler(Looper.getMainLooper()).post(() -> listener.onReady(this));
    }

    public void loadVideo(String videoId, float startSeconds) {
        this.videoId = videoId;
        screen.setText("Playing video " + videoId);
    }

    /** Releases the player. */
    public void b() {
        removeAllViews();
    }
}
