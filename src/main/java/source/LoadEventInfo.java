package source;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Loads and tasks share one counter, so their ids come from a single sequence.
 */
public final class LoadEventInfo {
    /** The shared counter of load and task ids. */
    public static final AtomicLong idSource = new AtomicLong();
}
