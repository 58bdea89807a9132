package app.update;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;

import taskcalls.TaskCalls;
import tasks.PendingTask;

/** Stand-in for Play Core's AppUpdateManager: no Play Store here, so no update unless a test offers one. */
public final class UpdateManager {
    private static PendingIntent available;

    public UpdateManager(Context context) {
    }

    /** Test hook: the update the store offers from now on (null: none). */
    public static void makeUpdateAvailable(PendingIntent intent) {
        available = intent;
    }

    public PendingTask requestReviewFlow() {
        PendingIntent intent = available;
        return TaskCalls.forResult(new UpdateInfo(intent == null ? 1 : 2, intent));
    }

    public static void startUpdate(UpdateInfo info, Activity activity) throws IntentSender.SendIntentException {
        activity.startIntentSenderForResult(info.resolutionIntent.getIntentSender(), 22, null, 0, 0, 0);
    }
}
