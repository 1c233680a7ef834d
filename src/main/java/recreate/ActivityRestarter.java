/*
 * Looks up, by reflection and once at class load, the hidden ActivityThread class, Activity's
 * mMainThread and mToken fields, and the thread's stop and relaunch methods. Any member not found
 * is left null. recreate posts a task to the main thread. queueOnStop, called from
 * RecreateCallbacks, checks that an activity is the instance being recreated, then queues a stop
 * call at the front of the main queue. Every reflective failure is caught and becomes null or
 * false.
 */
package recreate;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import app.task.TaskRunnable;

/** The ActivityThread members an activity is recreated through below API 28; null where missing. */
public final class ActivityRestarter {
    /**
     * Must come before the method fields, because method reads it and static initialisers run in
     * source order. If it is null, each lookup fails and yields null.
     */
    public static final Class threadClass = find();
    public static final Field mainThreadField = field("mMainThread");
    public static final Field tokenField = field("mToken");
    /**
     * Tried first; the two-argument form below is used only when this one is null.
     */
    public static final Method performStopWithReason = method("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method performStop = method("performStopActivity", IBinder.class, boolean.class);
    /**
     * Looked up only on API 26 and 27; on every other level it stays null.
     */
    public static final Method relaunchMethod = Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 ? method("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class) : null;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Recreates the activity on the main thread, unless it is finishing by then. */
    public static void recreate(Activity activity) {
        mainHandler.post(new TaskRunnable(activity, 7));
    }

    /** Stops the old instance, paused during its recreation, when the platform won't; false if it is not that instance. */
    static boolean queueOnStop(Object recreatingToken, int recreatingHashCode, Activity activity) {
        try {
            Object token = tokenField.get(activity);
            // Both the token and the hash code must match the values saved for the instance being
            // recreated; otherwise nothing is queued.
            if (token != recreatingToken || activity.hashCode() != recreatingHashCode) return false;
            Object thread = mainThreadField.get(activity);
            // Posted at the front so the stop runs ahead of the main thread's other pending
            // messages. The thread and token are captured now, while the match holds.
            mainHandler.postAtFrontOfQueue(() -> {
                try {
                    if (performStopWithReason != null) performStopWithReason.invoke(thread, token, false, "AppCompat recreation");
                    else performStop.invoke(thread, token, false);
                } catch (Throwable ignored) {
                }
            });
            return true;
        } catch (Throwable e) {
            // A null field or a failed reflective access ends here and reports false.
            return false;
        }
    }

    private static Class find() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable e) {
            return null;
        }
    }

    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable e) {
            return null;
        }
    }

    private static Method method(String name, Class... types) {
        try {
            Method method = threadClass.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }
}
