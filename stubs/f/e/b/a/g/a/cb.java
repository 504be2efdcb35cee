package f.e.b.a.g.a;

/** Stand-in for a Google Mobile Ads internal mediation adapter creator (obfuscated). */
public class cb {
}
