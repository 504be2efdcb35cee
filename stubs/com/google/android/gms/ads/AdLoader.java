package com.google.android.gms.ads;

import android.content.Context;

import f.e.b.a.g.a.jl2;

/** Stand-in for Google Mobile Ads' AdLoader: its context and the loader that is asked to load. */
public class AdLoader {
    public final Context context;
    public final jl2 loader;

    public AdLoader(Context context, jl2 loader) {
        this.context = context;
        this.loader = loader;
    }
}
