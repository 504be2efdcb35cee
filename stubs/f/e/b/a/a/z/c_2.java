package f.e.b.a.a.z;

import f.e.b.a.a.s;

/** Stand-in for Google Mobile Ads' NativeAdOptions (obfuscated). */
public class c_2 {
    public boolean a;
    public int b;
    public boolean c;
    public int d;
    public s e;
    public boolean f;

    /** Stand-in for NativeAdOptions.Builder. */
    public static class a {
        public c_2 a() {
            return new c_2();
        }
    }
}
