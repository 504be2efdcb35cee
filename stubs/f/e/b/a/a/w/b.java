package f.e.b.a.a.w;

/** Stand-in for Google Mobile Ads' InitializationStatus (obfuscated). */
public interface b {
}
