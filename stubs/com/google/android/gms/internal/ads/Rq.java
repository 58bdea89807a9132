package com.google.android.gms.internal.ads;

import options.AdOptions;

/** Stand-in for the ads SDK's Rq: the component built from the ad options. */
public final class Rq {
    public final AdOptions a;

    public Rq(AdOptions a) {
        this.a = a;
    }
}
