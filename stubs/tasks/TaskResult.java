package tasks;

/** Stand-in for the Play services Task type: the result side of an asynchronous call. */
public abstract class TaskResult {
    public abstract boolean isSuccessful();

    public abstract Object getResult();

    public abstract Exception getException();

    /** Runs the listener on the main thread once the task has finished. */
    public abstract TaskResult addCompleteListener(CompleteListener listener);
}
