/*
 * Stamps new analytics states with elapsed realtime and forwards events to its ListenerSet; report
 * passes on only the code and the event, not the state.
 */
package app.analytics;

import android.os.SystemClock;

import app.dispatch2.ListenerEvent;
import app.dispatch2.ListenerSet;

/** Collects playback events for the analytics listeners. */
public class PlayerHolder {
    public final ListenerSet listeners = new ListenerSet();

    public PlayerState newState() {
        return new PlayerState(SystemClock.elapsedRealtime());
    }

    public void report(PlayerState state, int eventCode, ListenerEvent event) {
        listeners.sendMessage(eventCode, event);
    }
}
