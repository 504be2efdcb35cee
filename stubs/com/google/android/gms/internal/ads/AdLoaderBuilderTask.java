package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for a Google Mobile Ads internal task that makes the native ad-loader builder. */
public class AdLoaderBuilderTask {
    public AdLoaderBuilderTask(ClientFactory factory, Context context, String adUnitId, AdapterCreator adapterCreator) {
    }

    public Object create(Context context, boolean remote) {
        return new AdLoaderBuilder();
    }
}
