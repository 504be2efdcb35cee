package f.e.b.a.a;

/** Stand-in for Google Mobile Ads' VideoOptions (obfuscated). */
public class s {
}
