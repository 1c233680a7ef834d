package app.analytics;

/** The time an analytics event happened at. */
public final class PlayerState {
    /**
     * Milliseconds of SystemClock.elapsedRealtime when made by PlayerHolder.newState.
     */
    public final long realtimeMs;

    public PlayerState(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
