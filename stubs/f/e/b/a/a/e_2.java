package f.e.b.a.a;

/** Stand-in for Google Mobile Ads' AdRequest (obfuscated). */
public class e_2 {
    public e_2(a builder) {
    }

    /** Stand-in for AdRequest.Builder. */
    public static class a {
    }
}
