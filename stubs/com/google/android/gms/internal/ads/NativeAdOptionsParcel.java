package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal native-ad-options parcel. */
public class NativeAdOptionsParcel {
    public NativeAdOptionsParcel(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
                                 int adChoicesPlacement, VideoOptionsParcel videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
