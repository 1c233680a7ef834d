package app.subtitle;

import app.bridge.Event;
import app.model.TaskCallback;

/** The video size changed (kind 9); the payload is the new size. */
public final class Pending extends Event {
    public Pending(TaskCallback value, int kind) {
        // No player state: the base gets null state and the size as its payload.
        super(null, value, kind);
    }
}
