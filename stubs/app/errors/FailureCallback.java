package app.errors;

/** Stand-in for the failure half of the Realtime Database's ValueEventListener (onCancelled). */
public interface FailureCallback {
    void showFailure();
}
