package app.dispatch2;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet {
    public final CopyOnWriteArraySet<ListenerHolder> listeners = new CopyOnWriteArraySet<>();

    /** Sends the event, flagged by what, to every listener that is not released. */
    public void sendMessage(int what, ListenerEvent event) {
        // Runs on the caller's thread and is not posted.
        new DispatchTask(listeners, what, event, 0).run();
    }

    /** Releases every listener: no event reaches them after this. */
    public void flush() {
        // Marking first lets a send already iterating an older snapshot skip these holders.
        for (ListenerHolder holder : listeners) holder.released = true;
        listeners.clear();
    }
}
