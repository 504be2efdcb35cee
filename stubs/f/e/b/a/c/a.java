package f.e.b.a.c;

import android.util.Log;

import f.e.b.a.g.f.f_2;

/** Stand-in for Play services utility statics (obfuscated): ads logging and the maps bitmap-descriptor factory j. */
public class a {
    public static final f_2 j = new f_2();

    public static void W1(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void S1(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
