package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's listening executor; nothing here runs tasks on it. */
public final class Rd {
}
