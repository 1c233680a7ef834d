/*
 * Handles an input event for a code within a session, returning true when it takes the event.
 */
package app.handler;

import app.core.Session;
import app.input.Event;
import app.input.InputState;

public interface EventHandler {
    boolean handle(Event event, int code, InputState state, boolean flag, Session session);
}
