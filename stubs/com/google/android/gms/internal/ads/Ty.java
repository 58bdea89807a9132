package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's Ty, the second half of the pair TaskAdapter's createAdapter joins. */
public class Ty {
}
