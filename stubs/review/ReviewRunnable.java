package review;

import android.app.PendingIntent;
import android.content.Intent;

import service.ServiceConnector;
import tasks.TaskSource;

/** Stand-in for Play Core's review runnables: kind 0 asks the Play Store for a review, kind 1 connects and runs it. */
public final class ReviewRunnable implements Runnable {
    private final Object owner;
    private final TaskSource source;
    private final Object next;
    private final int kind;

    public ReviewRunnable(Object owner, TaskSource source, Object next, int kind) {
        this.owner = owner;
        this.source = source;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((ServiceConnector) owner).getHandler().post((Runnable) next);
            return;
        }
        // Play Core gets the confirmation intent from the Play Store's review service; this stub
        // builds one itself without asking it.
        Intent intent = new Intent().setPackage("com.android.vending");
        PendingIntent confirmation = PendingIntent.getActivity(((ReviewService) owner).context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE);
        source.task.setResult(new ReviewDataImpl(false, confirmation));
    }
}
