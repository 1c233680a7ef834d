package app.subtitle.dispatch;

import java.util.List;

/** Log facade over the shared printer (MultiRoleHolder's logging role), which writes to the Android log. */
public final class Logger {
    /**
     * The static block adds the Android adapter when the class loads, so it exists before the
     * first log.
     */
    public static final MultiRoleHolder printer = new MultiRoleHolder(0);

    static {
        ((List<LogAdapter>) printer.secondary).add(new AndroidLogAdapter());
    }

    /** Names the next message logged on this thread. */
    public static MultiRoleHolder tag(String tag) {
        ((ThreadLocal<String>) printer.primary).set(tag);
        // The tag is held per thread; returning the shared printer lets the log call chain.
        return printer;
    }
}
