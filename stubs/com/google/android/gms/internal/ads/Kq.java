package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's Kq: a second listener built from an or. */
public final class Kq {
    public final or a;

    public Kq(or a) {
        this.a = a;
    }
}
