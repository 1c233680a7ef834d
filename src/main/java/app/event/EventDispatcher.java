/*
 * One shared instance calls every subscriber synchronously, in list order, on post. The
 * copy-on-write list lets subscribers be added or removed during a post without breaking the loop.
 */
package app.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** The process-wide event bus. */
public final class EventDispatcher {
    private static final EventDispatcher instance = new EventDispatcher();
    public final List<Consumer<Object>> subscribers = new CopyOnWriteArrayList<>();

    public static EventDispatcher getInstance() {
        return instance;
    }

    public void post(Object event) {
        for (Consumer<Object> subscriber : subscribers) subscriber.accept(event);
    }
}
