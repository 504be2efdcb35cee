package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal mediation adapter creator. */
public class AdapterCreator {
}
