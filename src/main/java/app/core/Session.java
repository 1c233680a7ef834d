/*
 * Holds one HandlerRegistry and one current input Event for its lifetime.
 */
package app.core;

import app.input.Event;
import app.ui.binding.HandlerRegistry;

public final class Session {
    public final HandlerRegistry registry = new HandlerRegistry();
    public final Event current = new Event();
}
