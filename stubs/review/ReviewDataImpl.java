package review;

import android.app.PendingIntent;

/** Stand-in for Play Core's ReviewInfo implementation: the confirmation intent, or a no-op review. */
public final class ReviewDataImpl implements ReviewData {
    public final boolean noOp;
    public final PendingIntent confirmationIntent;

    public ReviewDataImpl(boolean noOp, PendingIntent confirmationIntent) {
        this.noOp = noOp;
        this.confirmationIntent = confirmationIntent;
    }
}
