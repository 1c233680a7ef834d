package app.subtitle.dispatch;

import android.util.Log;

/** Writes the printer's lines to the Android log. */
public final class AndroidLogAdapter implements LogAdapter {
    @Override
    public void log(int priority, String tag, String message) {
        // The priority passes through unchanged, for example Log.DEBUG or Log.ERROR.
        Log.println(priority, tag, message);
    }
}
