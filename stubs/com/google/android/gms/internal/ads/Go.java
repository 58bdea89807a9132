package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's Go: the component built from an ol. */
public final class Go {
    public final ol a;

    public Go(ol a) {
        this.a = a;
    }
}
