package f.e.b.a.g.a;

/** Stand-in for a Google Mobile Ads internal client factory (obfuscated). */
public class lk2 {
}
