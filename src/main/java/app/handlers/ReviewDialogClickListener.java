/*
 * Handles MainActivity dialog buttons. Kind 0 finishes the activity. Any other kind starts an
 * in-app review request, unless the ReviewStatus preference reviewCompleted is already true. The
 * request wraps a new ReviewService in a PlayHandle and stores it on the activity as reviewHandle.
 * It then obtains a TaskResult: a task already failed at once, or the task of a queued TaskSource
 * whose connect runnable is posted to the connector's handler. Either way a kind 1
 * ReviewFlowListener is attached to that task, and it continues the flow.
 */
package app.handlers;

import logging.PlayLogger;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.api.Status;
import com.mimetia.agristudybooks.MainActivity;

import errors.ReviewErrors;

import failures.StatusException;

import java.util.HashMap;
import java.util.Locale;

import play.PlayHandle;

import review.ReviewRunnable;
import review.ReviewService;

import service.ServiceConnector;

import tasks.TaskSource;

import util.Support;

import tasks.TaskResult;

public final class ReviewDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final MainActivity activity;

    public ReviewDialogClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TaskResult reviewTask;
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            default:
                MainActivity mainActivity = this.activity;
                // ReviewFlowListener sets this flag after a successful review flow, so a finished
                // review skips the whole request and only shows a toast.
                if (!mainActivity.getSharedPreferences("ReviewStatus", Context.MODE_PRIVATE).getBoolean("reviewCompleted", false)) {
                    Context applicationContext = mainActivity.getApplicationContext();
                    // Uses the application context, falling back to the activity itself when that
                    // is null.
                    Context context = applicationContext == null ? mainActivity : applicationContext;
                    PlayHandle reviewHandle = new PlayHandle(new ReviewService(context));
                    // Stored before any task exists, because the kind 1 ReviewFlowListener reads
                    // reviewHandle and shows a failure toast when it is null.
                    mainActivity.reviewHandle = reviewHandle;
                    ReviewService reviewService = (ReviewService) reviewHandle.target;
                    PlayLogger logger = ReviewService.logger;
                    logger.info("requestInAppReview (%s)", reviewService.packageName);
                    // When the service has no connection nothing is queued: an error is logged and
                    // a task already failed with a StatusException is used instead.
                    if (reviewService.connection == null) {
                        Object[] objArr = new Object[0];
                        if (Log.isLoggable("PlayCore", Log.ERROR)) {
                            Log.e("PlayCore", PlayLogger.format(logger.prefix, "Play Store app is either not installed or not the official version", objArr));
                        }
                        Locale locale = Locale.getDefault();
                        Integer errorCode = -1;
                        HashMap messages = ReviewErrors.messages;
                        Integer key = -1;
                        // The error code is fixed at -1. If ReviewErrors.messages has an entry for
                        // -1, that text plus a reference link built from codeNames follows the
                        // colon; otherwise the message ends as "Review Error(-1): ".
                        String message = String.format(locale, "Review Error(%d): %s", errorCode,
                                !messages.containsKey(key) ? ""
                                : (String) messages.get(key)
                                + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                                + (String) ReviewErrors.codeNames.get(key) + ")");
                        Status status = new Status(-1, message, null, null);
                        reviewTask = Support.forException(new StatusException(status));
                    } else {
                        // One TaskSource goes into the request runnable twice and into the
                        // connector's pending list, and its task is what the caller listens on.
                        TaskSource source = new TaskSource();
                        ServiceConnector connector = reviewService.connection;
                        ReviewRunnable requestRunnable = new ReviewRunnable(reviewService, source, source, 0);
                        // The add to pendingTasks and the PlayHandle completion listener (mode 7)
                        // are set up in one hold of connector.lock, so other code locking the same
                        // object sees both or neither.
                        synchronized (connector.lock) {
                            connector.pendingTasks.add(source);
                            source.task.addCompleteListener(new PlayHandle(connector, 7, source));
                        }
                        synchronized (connector.lock) {
                            // connectCount rises on every request. A prior count above zero only
                            // logs; it does not skip posting the connect runnable below.
                            if (connector.connectCount.getAndIncrement() > 0) {
                                PlayLogger connectorLogger = connector.logger;
                                Object[] objArr2 = new Object[0];
                                if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                                    Log.d("PlayCore", PlayLogger.format(connectorLogger.prefix, "Already connected to the service.", objArr2));
                                }
                            }
                        }
                        // The connect runnable (mode 1) takes the request runnable as an argument
                        // and is posted to the connector's handler, so this click returns before
                        // either runs.
                        ReviewRunnable connectRunnable = new ReviewRunnable(connector, source, requestRunnable, 1);
                        connector.getHandler().post(connectRunnable);
                        reviewTask = source.task;
                    }
                    // Kind 1 handles the review-info result and in turn attaches a kind 2 listener
                    // for the outcome of the flow.
                    reviewTask.addCompleteListener(new ReviewFlowListener(mainActivity, 1));
                } else {
                    Toast.makeText(mainActivity, "You have already reviewed the app.", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
