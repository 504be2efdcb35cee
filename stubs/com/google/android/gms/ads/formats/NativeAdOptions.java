package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

/** Stand-in for Google Mobile Ads' NativeAdOptions. */
public class NativeAdOptions {
    public boolean returnUrlsForImageAssets;
    public int mediaAspectRatio;
    public boolean requestMultipleImages;
    public int adChoicesPlacement;
    public VideoOptions videoOptions;
    public boolean requestCustomMuteThisAd;

    /** Stand-in for NativeAdOptions.Builder. */
    public static class Builder {
        /**
         * Unlike the library's Builder, this one has no setters.
         */
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
