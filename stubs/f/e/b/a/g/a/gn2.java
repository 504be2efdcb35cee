package f.e.b.a.g.a;

/** Stand-in for Google Mobile Ads' internal ad-request data (obfuscated); it also stands for the request parcel. */
public class gn2 {
    public gn2(fn2 builder) {
    }
}
