package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Set;

/** Stand-in for the ads SDK's module helper that makes a one-listener set. */
public final class ej {
    public static Set<hj> j(Jl listener, Rd executor) {
        return Collections.singleton(new hj(listener, executor));
    }
}
