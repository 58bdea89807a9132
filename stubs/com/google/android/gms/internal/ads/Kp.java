package com.google.android.gms.internal.ads;

import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for the ads SDK's signal source that gives up after a timeout in milliseconds. */
public final class Kp {
    public final Dp a;
    public final long b;
    public final ScheduledExecutorService c;

    public Kp(Dp source, long timeoutMillis, ScheduledExecutorService scheduler) {
        a = source;
        b = timeoutMillis;
        c = scheduler;
    }
}
