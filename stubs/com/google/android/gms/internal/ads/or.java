package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's or, a value that Il's wrapped provider yields. */
public final class or {
}
