package f.e.b.a.g.a;

import f.e.b.a.a.z.b;

/** Stand-in for a Google Mobile Ads internal wrapper of the native-ad-loaded listener (obfuscated). */
public class ge {
    public ge(b.c_2 listener) {
    }
}
