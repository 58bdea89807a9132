package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's provision check (Dagger's Preconditions.checkNotNullFromProvides). */
public final class Nt {
    public static void A(Object value) {
        if (value == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
