package player;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/** Stand-in for the YouTube player's listener: told when the player is ready. */
public interface PlayerListener {
    void onReady(YouTubePlayerView player);
}
