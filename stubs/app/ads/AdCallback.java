package app.ads;

/** Stand-in for AdMob's OnUserEarnedRewardListener: called when the user earns the reward. */
public interface AdCallback {
    void startDownload();
}
