package f.e.b.a.a.x.b;

/** Stand-in for Play services' Preconditions (obfuscated): i is checkNotNull. */
public class l0 {
    public static <T> T i(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
