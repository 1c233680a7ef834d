/*
 * Holds a fixed interval in milliseconds, set once at construction.
 */
package app.timing;

public final class Throttle {
    public final long intervalMs;

    public Throttle(long intervalMs) {
        this.intervalMs = intervalMs;
    }
}
