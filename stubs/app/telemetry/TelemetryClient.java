package app.telemetry;

import android.os.IBinder;

/** Stand-in for Play services' telemetry client, bound to the service's binder. */
public final class TelemetryClient {
    private final TelemetryServiceProxy service;

    public TelemetryClient(IBinder binder) {
        service = new TelemetryServiceProxy(binder);
    }

    public Object getService() {
        return service;
    }
}
