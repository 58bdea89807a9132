package app.update;

import android.app.PendingIntent;

/** Stand-in for Play Core's AppUpdateInfo: availability (1 none, 2 available) and the update intent. */
public final class UpdateInfo {
    public final int updateAvailability;
    public final PendingIntent resolutionIntent;

    public UpdateInfo(int updateAvailability, PendingIntent resolutionIntent) {
        this.updateAvailability = updateAvailability;
        this.resolutionIntent = resolutionIntent;
    }
}
