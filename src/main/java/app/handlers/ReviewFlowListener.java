/*
 * Continues the update and review flows for MainActivity. As a success listener it receives
 * UpdateInfo and starts an update through UpdateManager when availability is 2 and a resolution
 * intent exists; this path ignores kind. As a complete listener, kind 1 takes the review-info task
 * begun by ReviewDialogClickListener and either launches PlayCoreDialogWrapperActivity or uses a
 * ready-made task. It then chains a kind 2 listener onto that task. Kind 2, like any kind other
 * than 1, records reviewCompleted in the ReviewStatus preferences on success and reports the
 * outcome with a toast.
 */
package app.handlers;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.mimetia.agristudybooks.MainActivity;

import play.PlayHandle;

import review.ReviewData;
import review.ReviewDataImpl;
import review.ReviewResultReceiver;

import tasks.CompleteListener;
import tasks.SuccessListener;
import tasks.TaskSource;

import app.update.UpdateGuard;
import app.update.UpdateInfo;
import app.update.UpdateManager;

import util.Support;

import tasks.TaskResult;

public final class ReviewFlowListener implements SuccessListener, CompleteListener {

    public final int kind;

    public final MainActivity activity;

    public ReviewFlowListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        UpdateInfo updateInfo = (UpdateInfo) obj;
        MainActivity mainActivity = this.activity;
        // Only availability 2 goes further; any other value returns without action.
        if (updateInfo.updateAvailability == 2) {
            UpdateGuard.ensureReady();
            PendingIntent pendingIntent = updateInfo.resolutionIntent;
            // With no resolution intent the update is skipped and nothing is reported.
            if (pendingIntent != null) {
                try {
                    UpdateManager.startUpdate(updateInfo, mainActivity);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                    Log.d("updateerror", "onSuccess: " + e.toString());
                }
            }
        }
    }

    @Override
    public void onComplete(TaskResult task) {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 1:
                if (task.isSuccessful()) {
                    ReviewData reviewData = (ReviewData) task.getResult();
                    // A successful task whose result is null returns silently, with no toast.
                    if (reviewData != null) {
                        // reviewHandle is set by ReviewDialogClickListener before the request is
                        // made. A null value here is reported as a toast.
                        PlayHandle reviewHandle = mainActivity.reviewHandle;
                        if (reviewHandle != null) {
                            ReviewDataImpl reviewDataImpl = (ReviewDataImpl) reviewData;
                            TaskResult flowTask;
                            // A no-op review info starts no activity and uses a task from
                            // Support.forResult(null) instead; the kind 2 listener is attached to
                            // it the same way.
                            if (reviewDataImpl.noOp) {
                                flowTask = Support.forResult(null);
                            } else {
                                Intent intent = new Intent(mainActivity, PlayCoreDialogWrapperActivity.class);
                                intent.putExtra("confirmation_intent", reviewDataImpl.confirmationIntent);
                                // The wrapper activity receives the confirmation intent, the decor
                                // view's current system UI visibility flags, and a receiver bound
                                // to reviewHandle.handler that feeds a fresh TaskSource.
                                intent.putExtra("window_flags", mainActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                                TaskSource source = new TaskSource();
                                intent.putExtra("result_receiver", new ReviewResultReceiver((Handler) reviewHandle.handler, source));
                                mainActivity.startActivity(intent);
                                flowTask = source.task;
                            }
                            // Both paths end here, so the kind 2 branch handles the result in
                            // either case.
                            flowTask.addCompleteListener(new ReviewFlowListener(mainActivity, 2));
                            return;
                        }
                        Toast.makeText(mainActivity, "Failed to launch review. ReviewManager or ReviewInfo is null.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    return;
                }
                Toast.makeText(mainActivity, "Failed to request review flow", Toast.LENGTH_SHORT).show();
                return;
            default:
                if (task.isSuccessful()) {
                    // Written with apply, so the disk write is asynchronous;
                    // ReviewDialogClickListener reads this flag on the next press and skips the
                    // request.
                    mainActivity.getSharedPreferences("ReviewStatus", Context.MODE_PRIVATE).edit().putBoolean("reviewCompleted", true).apply();
                    Toast.makeText(mainActivity, "Review completed!", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(mainActivity, "Review failed or dismissed", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
