package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's listener bound to the executor it runs on. */
public final class hj {
    public final Object a;
    public final Rd b;

    public hj(Object listener, Rd executor) {
        a = listener;
        b = executor;
    }
}
