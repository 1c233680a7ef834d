package viewcompat;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static WeakHashMap views = new WeakHashMap();
}
