package tasks;

/** Stand-in for the tasks' SuccessContinuation: builds the next task from a successful result. */
public interface SuccessContinuation {
    PendingTask then(Object result) throws Exception;
}
