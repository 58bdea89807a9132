package review;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import tasks.TaskSource;

/** Stand-in for Play Core's review flow receiver: finishes the flow task with the dialog's result. */
public final class ReviewResultReceiver extends ResultReceiver {
    private final TaskSource source;

    public ReviewResultReceiver(Handler handler, TaskSource source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle data) {
        if (resultCode == Activity.RESULT_OK) source.task.setResult(null);
        else source.task.setException(new Exception("Review flow ended with result " + resultCode));
    }
}
