package resources;

import android.util.TypedValue;

public final class ThemedResources {
    public static ThreadLocal<TypedValue> sThreadLocal = new ThreadLocal<>();
}
