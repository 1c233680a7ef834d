package app.events;

import app.analytics.PlayerState;
import app.bridge.Event;

/** A codec failed (kind 3 video); the payload is the exception. */
public final class Error extends Event {
    /**
     * The exception is stored as the Event payload.
     */
    public Error(PlayerState state, Exception error, int kind) {
        super(state, error, kind);
    }
}
