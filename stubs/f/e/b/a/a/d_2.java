package f.e.b.a.a;

import android.content.Context;

import f.e.b.a.g.a.jl2;

/** Stand-in for Google Mobile Ads' AdLoader (obfuscated): a_4 is its context, b the loader that is asked to load. */
public class d_2 {
    public final Context a_4;
    public final jl2 b;

    public d_2(Context context, jl2 loader) {
        this.a_4 = context;
        this.b = loader;
    }
}
