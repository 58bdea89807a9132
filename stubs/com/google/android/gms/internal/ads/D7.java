package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's flag: its default value (a). */
public final class D7 {
    public final Object a;

    public D7(Object defaultValue) {
        a = defaultValue;
    }
}
