package util;

import taskcalls.TaskCalls;
import tasks.PendingTask;

/** Stand-in for small static helpers of the Play Core and Material libraries. */
public final class Support {
    public static PendingTask forResult(Object result) {
        return TaskCalls.forResult(result);
    }

    public static PendingTask forException(Exception e) {
        PendingTask task = new PendingTask();
        task.setException(e);
        return task;
    }
}
