package observer;

import java.util.concurrent.CompletableFuture;

/** Completes with the value delivered to it. */
public final class Receiver extends CompletableFuture<Object> {
    public void deliver(Object value) {
        // Only the first delivered value counts. Later ones are ignored.
        complete(value);
    }
}
