package com.google.android.gms.ads.formats;

import f.e.b.a.a.z.c_2;

/** Stand-in for Google Mobile Ads' NativeAdOptions under its real name. */
public class NativeAdOptions extends c_2 {

    /** Stand-in for NativeAdOptions.Builder. */
    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
