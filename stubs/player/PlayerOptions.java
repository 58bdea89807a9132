package player;

import org.json.JSONObject;

/** Stand-in for the YouTube player's IFramePlayerOptions: the player vars it is started with. */
public final class PlayerOptions {
    public final JSONObject playerVars;

    public PlayerOptions(JSONObject playerVars) {
        this.playerVars = playerVars;
    }
}
