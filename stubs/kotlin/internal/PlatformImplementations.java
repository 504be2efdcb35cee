package kotlin.internal;

import java.lang.reflect.Method;

/** Stand-in for Kotlin's PlatformImplementations. */
public class PlatformImplementations {

    /** Stand-in for PlatformImplementations.ReflectAddSuppressedMethod: method is Throwable.addSuppressed. */
    public static final class ReflectAddSuppressedMethod {
        public static final Method method;

        static {
            Method found = null;
            try {
                found = Throwable.class.getMethod("addSuppressed", Throwable.class);
            } catch (NoSuchMethodException ignored) {
            }
            method = found;
        }
    }
}
