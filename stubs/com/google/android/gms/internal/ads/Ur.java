package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's Ur: the component built from a Vr. */
public final class Ur {
    public final Vr a;

    public Ur(Vr a) {
        this.a = a;
    }
}
