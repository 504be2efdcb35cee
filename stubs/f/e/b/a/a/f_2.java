package f.e.b.a.a;

/** Stand-in for Google Mobile Ads' AdSize (obfuscated); l is the banner size. */
public class f_2 {
    public static final f_2 l = new f_2();
}
