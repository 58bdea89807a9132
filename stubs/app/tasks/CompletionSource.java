package app.tasks;

import tasks.TaskSource;

/** Stand-in for Play services' TaskCompletionSource, as used by a RemoteCall. */
public final class CompletionSource extends TaskSource {
    public void setResult(Object result) {
        task.setResult(result);
    }
}
