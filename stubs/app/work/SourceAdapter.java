package app.work;

import com.google.android.gms.internal.ads.Ty;

/** Stand-in for the library adapter that joins a TaskSource with its Ty. */
public final class SourceAdapter {
    public final TaskSource source;
    public final Ty ty;

    public SourceAdapter(TaskSource source, Ty ty) {
        this.source = source;
        this.ty = ty;
    }
}
