package app.update;

import android.content.Context;

/** Stand-in for Play Core's app-update module: holds the context the manager is built with. */
public final class UpdateModule {
    public final Context context;

    public UpdateModule(Context context, int kind) {
        this.context = context;
    }
}
