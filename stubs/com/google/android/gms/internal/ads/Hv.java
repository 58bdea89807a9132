package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's present Optional. */
public final class Hv extends hv {
    public final Object a;

    public Hv(Object value) {
        a = value;
    }
}
