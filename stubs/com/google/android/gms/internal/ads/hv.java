package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's Optional. */
public abstract class hv {
}
