package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.VideoOptions;

/** Stand-in for a Google Mobile Ads internal video-options parcel. */
public class VideoOptionsParcel {
    public VideoOptionsParcel(VideoOptions videoOptions) {
    }
}
