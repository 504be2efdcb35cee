package f.e.b.a.g.a;

import f.e.b.a.a.s;

/** Stand-in for a Google Mobile Ads internal video-options parcel (obfuscated). */
public class r {
    public r(s videoOptions) {
    }
}
