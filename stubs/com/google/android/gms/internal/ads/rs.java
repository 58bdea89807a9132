package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's rs: the component built from a us. */
public final class rs {
    public final us a;

    public rs(us a) {
        this.a = a;
    }
}
