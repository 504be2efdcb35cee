package com.google.android.gms.ads.formats;

/** Stand-in for Google Mobile Ads' UnifiedNativeAd (none is ever loaded). */
public class UnifiedNativeAd {
    public void destroy() {
    }

    /** Stand-in for UnifiedNativeAd.OnUnifiedNativeAdLoadedListener. */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
