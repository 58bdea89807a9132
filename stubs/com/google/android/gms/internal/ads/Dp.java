package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's signal source of a kind, on an executor. */
public final class Dp {
    public final Rd a;
    public final int b;

    public Dp(Rd executor, int kind) {
        a = executor;
        b = kind;
    }
}
