package failures;

import com.google.android.gms.common.api.Status;

/** Stand-in for Play services' ApiException: a failure carrying its Status. */
public final class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(status.code + ": " + status.message);
        this.status = status;
    }
}
