package tasks;

/** Stand-in for the tasks' Continuation: builds the next task from a finished one. */
public interface Continuation {
    PendingTask then(PendingTask task) throws Exception;
}
