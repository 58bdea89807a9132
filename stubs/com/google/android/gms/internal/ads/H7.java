package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's flag list: P3 turns the timed source on, Q3, zb and xb are timeouts in ms. */
public final class H7 {
    public static final D7 P3 = new D7(false);
    public static final D7 Q3 = new D7(500);
    public static final D7 zb = new D7(1000);
    public static final D7 xb = new D7(2000);
}
