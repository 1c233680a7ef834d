package app.subtitle.dispatch;

import android.util.Log;

/** Log facade: tag(t) names the next message, log(m) prints it at debug level. */
public final class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger tag(String tag) {
        return new Logger(tag);
    }

    public void log(String message) {
        Log.d(tag, message);
    }
}
