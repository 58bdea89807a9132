package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's dr: the component built from a T4. */
public final class dr {
    public final T4 a;

    public dr(T4 a) {
        this.a = a;
    }
}
