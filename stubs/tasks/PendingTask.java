package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import executors.SameThreadExecutor;

/** Stand-in for the Play services Task implementation: a result set once, and its listeners. */
public class PendingTask extends TaskResult {
    public final List<CompleteListenerEntry> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    @Override
    public synchronized Object getResult() {
        // Play services throws IllegalStateException for an unfinished task and
        // RuntimeExecutionException for a failed one; this stub returns null before completion and
        // wraps a failure in IllegalStateException.
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(Object value) {
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
        }
        flushIfComplete();
    }

    public void setException(Exception e) {
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            exception = e;
        }
        flushIfComplete();
    }

    /** Hands every queued listener the finished task, once. */
    public void flushIfComplete() {
        List<CompleteListenerEntry> ready;
        synchronized (this) {
            if (!complete) return;
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (CompleteListenerEntry entry : ready) entry.dispatch(this);
    }

    private PendingTask add(Executor executor, CompleteListener listener) {
        synchronized (this) {
            listeners.add(new CompleteListenerEntry(executor, listener));
        }
        flushIfComplete();
        return this;
    }

    @Override
    public TaskResult addCompleteListener(CompleteListener listener) {
        return add(DefaultExecutors.MAIN, listener);
    }

    /** Calls the listener with the result, on the executor, when the task succeeds. */
    public PendingTask addOnCompleteListener(Executor executor, SuccessListener listener) {
        return add(executor, task -> {
            if (task.isSuccessful()) listener.onSuccess(task.getResult());
        });
    }

    public PendingTask continueWithTask(Executor executor, Continuation continuation) {
        PendingTask next = new PendingTask();
        add(executor, task -> {
            try {
                next.follow(continuation.then(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    public PendingTask onSuccessTask(Executor executor, SuccessContinuation continuation) {
        PendingTask next = new PendingTask();
        add(executor, task -> {
            if (!task.isSuccessful()) {
                next.setException(task.getException());
                return;
            }
            try {
                next.follow(continuation.then(task.getResult()));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    private void follow(PendingTask source) {
        source.add(SameThreadExecutor.INSTANCE, done -> {
            if (done.isSuccessful()) setResult(done.getResult());
            else setException(done.getException());
        });
    }
}
