package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for a Google Mobile Ads internal request-parcel factory. */
public class AdRequestParcelFactory {
    public static AdRequestData create(Context context, AdRequestData request) {
        return request;
    }
}
