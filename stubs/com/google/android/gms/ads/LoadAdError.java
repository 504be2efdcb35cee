package com.google.android.gms.ads;

import f.e.b.a.a.l;

/** Stand-in for Google Mobile Ads' LoadAdError under its real name. */
public class LoadAdError extends l {
}
