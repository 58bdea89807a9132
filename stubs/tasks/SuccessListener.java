package tasks;

/** Stand-in for OnSuccessListener of the Play services tasks. */
public interface SuccessListener {
    void onSuccess(Object result);
}
