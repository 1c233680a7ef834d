/*
 * Static helpers for clamping a long, checking an argument and logging to Android's Log.
 */
package util;

import android.util.Log;

public final class Util {
    public static long constrainValue(long value, long min, long max) {
        // Example: value 12 with range 0 to 10 gives 10. When min exceeds max, min is returned.
        return Math.max(min, Math.min(value, max));
    }

    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }
}
