package f.e.b.a.g.a;

import android.content.Context;

/** Stand-in for a Google Mobile Ads internal request-parcel factory (obfuscated). */
public class yj2 {
    public static gn2 a(Context context, gn2 request) {
        return request;
    }
}
