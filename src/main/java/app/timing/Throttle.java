package app.timing;

/** Lets one event through per interval. */
public final class Throttle {
    public final long intervalMs;

    public Throttle(long intervalMs) {
        this.intervalMs = intervalMs;
    }
}
