package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the ads SDK's context-bound component. */
public final class xm {
    public final Context a;
    public final Rd b;
    public final int c;

    public xm(Context context, Rd executor, int kind) {
        a = context;
        b = executor;
        c = kind;
    }
}
