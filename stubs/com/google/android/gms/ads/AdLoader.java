package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.AdLoaderBuilder;

/** Stand-in for Google Mobile Ads' AdLoader: its context and the loader that is asked to load. */
public class AdLoader {
    public final Context context;
    public final AdLoaderBuilder loader;

    public AdLoader(Context context, AdLoaderBuilder loader) {
        this.context = context;
        this.loader = loader;
    }
}
