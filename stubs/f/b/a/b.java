package f.b.a;

import android.content.Context;

/** Stand-in for Glide (obfuscated): d is with(Context). */
public class b {
    public static h_2 d(Context context) {
        return new h_2();
    }
}
