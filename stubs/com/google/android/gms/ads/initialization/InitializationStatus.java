package com.google.android.gms.ads.initialization;

import f.e.b.a.a.w.b;

/** Stand-in for Google Mobile Ads' InitializationStatus under its real name. */
public interface InitializationStatus extends b {
}
