package tasks;

/** Stand-in for OnCompleteListener of the Play services tasks. */
public interface CompleteListener {
    void onComplete(TaskResult task);
}
