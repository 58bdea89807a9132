package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's provider factory: a provider that builds what it provides. */
public interface nD extends mD {
}
