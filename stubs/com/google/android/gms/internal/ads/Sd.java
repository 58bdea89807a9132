package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's shared executors: a the background one, f another. */
public final class Sd {
    public static final Rd a = new Rd();
    public static final Rd f = new Rd();
}
