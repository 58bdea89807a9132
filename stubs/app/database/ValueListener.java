package app.database;

import app.core.DataHandle;
import app.errors.FailureCallback;

/** Stand-in for the Realtime Database's ValueEventListener: the snapshot half (onDataChange). */
public interface ValueListener extends FailureCallback {
    void loadBooksFromSnapshot(DataHandle snapshot);
}
