package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's Optional; q is read only to load the class. */
public abstract class hv {
    public static final int q = 0;
}
