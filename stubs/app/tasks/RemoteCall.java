package app.tasks;

import android.os.RemoteException;

/** Stand-in for Play services' RemoteCall: runs one call against a bound service. */
public interface RemoteCall {
    void transactRemote(Object client, Object source) throws RemoteException;
}
