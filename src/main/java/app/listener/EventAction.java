package app.listener;

import app.analytics.PlayerState;
import app.bridge.Event;

/** An analytics event with no payload: kind 14, the player was released. */
public final class EventAction extends Event {
    /**
     * The event carries no payload, so null goes to the base constructor.
     */
    public EventAction(PlayerState state, int kind) {
        super(state, null, kind);
    }
}
