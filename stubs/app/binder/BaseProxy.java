package app.binder;

import android.os.IBinder;

/** Stand-in for Play services' BaseProxy: a remote binder and the interface descriptor it speaks. */
public class BaseProxy {
    public final IBinder remote;
    public final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }
}
