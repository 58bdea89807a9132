package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's signal source of a kind, over a source and an executor. */
public final class fp {
    public final Rd a;
    public final int b;
    public final Object c;

    public fp(Rd executor, int kind, Object source) {
        a = executor;
        b = kind;
        c = source;
    }
}
