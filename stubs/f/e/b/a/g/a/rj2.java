package f.e.b.a.g.a;

import f.e.b.a.a.c_2;

/** Stand-in for a Google Mobile Ads internal wrapper of an AdListener (obfuscated). */
public class rj2 {
    public final c_2 a;

    public rj2(c_2 listener) {
        this.a = listener;
    }
}
