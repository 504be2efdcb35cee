package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Stand-in for Google Mobile Ads' internal wrapper of the native-ad-loaded listener. */
public class NativeAdLoadedListenerWrapper {
    public NativeAdLoadedListenerWrapper(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
    }
}
