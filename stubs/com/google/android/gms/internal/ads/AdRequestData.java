package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' internal ad-request data; it also stands for the request parcel. */
public class AdRequestData {
    public AdRequestData(AdRequestDataBuilder builder) {
    }
}
