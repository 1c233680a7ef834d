package app.handler;

import app.core.Session;
import app.input.Event;
import app.input.InputState;

/** Takes the events with its code: the session's current value becomes its value. */
public final class CodeHandler implements EventHandler {
    public final int code;
    public final Object value;

    public CodeHandler(int code, Object value) {
        this.code = code;
        this.value = value;
    }

    @Override
    public boolean handle(Event event, int code, InputState state, boolean flag, Session session) {
        // Any other code returns false and leaves the session as it is.
        if (code != this.code) return false;
        // This overwrites the value, so the last matching handler to run wins.
        session.current.value = value;
        return true;
    }
}
