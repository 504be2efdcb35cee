package f.e.b.a.a;

/** Stand-in for Google Mobile Ads' LoadAdError (obfuscated). */
public class l {
}
