package reflection;

import java.lang.reflect.Method;

/**
 * The lookup runs once, when the class loads, and is never retried.
 */
public final class SuppressedAccessor {
    /** Throwable.addSuppressed, or null where the runtime lacks it. */
    public static Method addSuppressedMethod;

    static {
        try {
            addSuppressedMethod = Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
        }
    }
}
