package h.e.a;

import java.lang.reflect.Method;

/** Stand-in for Kotlin's platform-implementations holder (obfuscated): a is Throwable.addSuppressed. */
public class a_2 {
    public static final Method a;

    static {
        Method method = null;
        try {
            method = Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException ignored) {
        }
        a = method;
    }
}
