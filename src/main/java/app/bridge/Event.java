/*
 * A player event with the state it happened at, a payload and a kind. invoke casts each listener
 * to Consumer and hands it this event, so a listener of any other type throws ClassCastException.
 */
package app.bridge;

import java.util.function.Consumer;

import app.analytics.PlayerState;
import app.dispatch2.ListenerEvent;

/** A player event; its listeners are consumers of it. */
public class Event implements ListenerEvent {
    public final PlayerState state;
    public final Object payload;
    public final int kind;

    public Event(PlayerState state, Object payload, int kind) {
        this.state = state;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        ((Consumer) listener).accept(this);
    }
}
