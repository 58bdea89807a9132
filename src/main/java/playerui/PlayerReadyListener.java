package playerui;

import com.mimetia.agristudybooks.Video;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import player.PlayerListener;

/** Once the player is ready, plays the screen's video from the start. */
public final class PlayerReadyListener implements PlayerListener {
    public final Video activity;
    public final int kind;

    public PlayerReadyListener(Video activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReady(YouTubePlayerView player) {
        player.loadVideo(activity.videoLink, 0f);
    }
}
