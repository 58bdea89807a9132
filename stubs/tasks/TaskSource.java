package tasks;

/** Stand-in for TaskCompletionSource: the writer of one task. */
public class TaskSource {
    public final PendingTask task = new PendingTask();
}
