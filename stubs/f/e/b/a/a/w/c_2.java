package f.e.b.a.a.w;

/** Stand-in for Google Mobile Ads' OnInitializationCompleteListener (obfuscated). */
public interface c_2 {
    void a(b status);
}
