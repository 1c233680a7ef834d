package app.dispatch2;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet {
    public final CopyOnWriteArraySet<ListenerHolder> listeners = new CopyOnWriteArraySet<>();

    /** Sends the event, flagged by what, to every listener that is not released. */
    public void sendMessage(int what, ListenerEvent event) {
        new DispatchTask(listeners, what, event, 0).run();
    }
}
