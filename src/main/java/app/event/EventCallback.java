/*
 * Receives an input Event with a code and a flag, and returns a boolean.
 */
package app.event;

import app.input.Event;

public interface EventCallback {
    boolean dispatch(Event event, int code, boolean flag);
}
