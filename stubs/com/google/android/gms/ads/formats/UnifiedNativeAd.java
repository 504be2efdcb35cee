package com.google.android.gms.ads.formats;

import f.e.b.a.a.z.b;

/** Stand-in for Google Mobile Ads' UnifiedNativeAd under its real name (none is ever loaded). */
public class UnifiedNativeAd extends b {

    /** Stand-in for UnifiedNativeAd.OnUnifiedNativeAdLoadedListener. */
    public interface OnUnifiedNativeAdLoadedListener extends b.c_2 {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);

        @Override
        default void a(b ad) {
            onUnifiedNativeAdLoaded((UnifiedNativeAd) ad);
        }
    }
}
