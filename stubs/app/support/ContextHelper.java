package app.support;

import android.content.Context;

/** Stand-in for a library helper bound to a context; kind picks its use. */
public final class ContextHelper {
    public final Context context;
    public final int kind;

    public ContextHelper(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
