package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's injected provider (javax.inject.Provider). */
public interface mD {
    Object e();
}
