package com.google.android.gms.ads;

import android.content.Context;

import f.e.b.a.a.d_2;
import f.e.b.a.g.a.jl2;

/** Stand-in for Google Mobile Ads' AdLoader under its real name. */
public class AdLoader extends d_2 {
    public AdLoader(Context context, jl2 loader) {
        super(context, loader);
    }
}
