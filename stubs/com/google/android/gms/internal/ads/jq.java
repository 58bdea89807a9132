package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's jq: a listener built from an or. */
public final class jq {
    public final or a;

    public jq(or a) {
        this.a = a;
    }
}
