package app.work;

import java.util.concurrent.CompletableFuture;

/** A load that completes once its pending parts are done. */
public final class LoadHolder extends CompletableFuture<Object> {
    public final Object lock = new Object();
    public boolean cancelled;
    /**
     * The count of parts not yet done.
     */
    public long pending;

    public void fail(Throwable error) {
        completeExceptionally(error);
    }

    /**
     * Completes with a null result; fail completes exceptionally instead.
     */
    public void complete() {
        complete(null);
    }
}
