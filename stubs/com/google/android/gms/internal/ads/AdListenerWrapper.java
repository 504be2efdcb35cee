package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;

/** Stand-in for a Google Mobile Ads internal wrapper of an AdListener. */
public class AdListenerWrapper {
    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }
}
