package f.e.b.a.g.a;

import android.content.Context;

/** Stand-in for a Google Mobile Ads internal task that makes the native ad-loader builder (obfuscated). */
public class qk2 {
    public qk2(lk2 factory, Context context, String adUnitId, cb adapterCreator) {
    }

    public Object b(Context context, boolean remote) {
        return new jl2();
    }
}
