package f.e.b.a.g.a;

import com.google.android.gms.ads.AdListener;

/** Stand-in for a Google Mobile Ads internal wrapper of an AdListener (obfuscated). */
public class rj2 {
    public final AdListener a;

    public rj2(AdListener listener) {
        this.a = listener;
    }
}
