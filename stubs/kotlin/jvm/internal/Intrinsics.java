package kotlin.jvm.internal;

/** Stand-in for kotlin.jvm.internal.Intrinsics. */
public class Intrinsics {
    public static void checkParameterIsNotNull(Object value, String name) {
        // Unlike Kotlin's, the message names no method.
        if (value == null) throw new IllegalArgumentException("Parameter specified as non-null is null: parameter " + name);
    }
}
