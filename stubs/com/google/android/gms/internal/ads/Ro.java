package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's Ro: the component built from a Bl. */
public final class Ro {
    public final Bl a;

    public Ro(Bl a) {
        this.a = a;
    }
}
