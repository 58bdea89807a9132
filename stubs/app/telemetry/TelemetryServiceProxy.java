package app.telemetry;

import android.os.IBinder;

import app.binder.BaseProxy;

/** Stand-in for Play services' client telemetry service proxy. */
public final class TelemetryServiceProxy extends BaseProxy {
    public TelemetryServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
