package h.f.b;

/** Stand-in for kotlin.jvm.internal.Intrinsics (obfuscated): d is checkParameterIsNotNull. */
public class c_2 {
    public static void d(Object value, String name) {
        if (value == null) throw new IllegalArgumentException("Parameter specified as non-null is null: parameter " + name);
    }
}
