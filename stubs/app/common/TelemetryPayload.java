package app.common;

import android.os.Parcel;

/** Stand-in for Play services' TelemetryData: what a telemetry call sends. */
public final class TelemetryPayload {
    private final String data;

    public TelemetryPayload(String data) {
        this.data = data;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(data);
    }
}
