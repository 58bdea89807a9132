package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's ps: the component built from an rs. */
public final class ps {
    public final rs a;

    public ps(rs a) {
        this.a = a;
    }
}
