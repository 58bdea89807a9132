package tasks;

import java.util.concurrent.Executor;

/** Stand-in for a task's queued listener: runs it on its executor, unless it was cancelled. */
public final class CompleteListenerEntry {
    public final Executor executor;
    public CompleteListener listener;

    public CompleteListenerEntry(Executor executor, CompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void cancel() {
        listener = null;
    }

    public void dispatch(final TaskResult task) {
        executor.execute(() -> {
            CompleteListener target = listener;
            if (target != null) target.onComplete(task);
        });
    }
}
