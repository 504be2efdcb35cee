package com.google.android.gms.ads;

import f.e.b.a.a.c_2;
import f.e.b.a.a.l;

/** Stand-in for Google Mobile Ads' AdListener under its real name; the obfuscated c_2 is its parent. */
public abstract class AdListener extends c_2 {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    @Override
    public void s(l error) {
        onAdFailedToLoad((LoadAdError) error);
    }
}
