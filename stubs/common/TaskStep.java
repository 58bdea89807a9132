package common;

import taskcalls.TaskCalls;
import tasks.PendingTask;
import tasks.SuccessContinuation;

/** Stand-in for the remote config's chain steps 1 and 2: each drops the result it is given. */
public final class TaskStep implements SuccessContinuation {
    public final int kind;

    public TaskStep(int kind) {
        this.kind = kind;
    }

    @Override
    public PendingTask then(Object result) {
        return TaskCalls.forResult(null);
    }
}
