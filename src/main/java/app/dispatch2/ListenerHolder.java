package app.dispatch2;

import java.util.HashSet;
import java.util.Set;

/** One listener of a ListenerSet, with the event flags of the current iteration. */
public final class ListenerHolder {
    public final Object listener;
    public final Set<Integer> flagsBuilder = new HashSet<>();
    public boolean needsIteration;
    /**
     * Once true, the set sends this holder nothing more.
     */
    public boolean released;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
