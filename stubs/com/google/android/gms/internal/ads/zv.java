package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's absent Optional: one shared instance, x. */
public final class zv extends hv {
    public static final zv x = new zv();

    private zv() {
    }
}
