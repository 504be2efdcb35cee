package com.google.android.gms.ads.initialization;

import f.e.b.a.a.w.b;
import f.e.b.a.a.w.c_2;

/** Stand-in for Google Mobile Ads' OnInitializationCompleteListener under its real name. */
public interface OnInitializationCompleteListener extends c_2 {
    void onInitializationComplete(InitializationStatus status);

    @Override
    default void a(b status) {
        onInitializationComplete((InitializationStatus) status);
    }
}
