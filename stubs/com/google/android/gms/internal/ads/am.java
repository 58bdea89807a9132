package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's am, a value that Il's wrapped provider yields. */
public final class am {
}
