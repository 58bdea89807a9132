package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's component of a kind built from an Rq. */
public final class Zo {
    public final Rq a;
    public final int b;

    public Zo(Rq source, int kind) {
        a = source;
        b = kind;
    }
}
