/*
 * complete finishes the Result future with null, and setException fails it instead; as with any
 * CompletableFuture, only the first completion takes effect.
 */
package app.fetch;

import java.util.concurrent.CompletableFuture;

/** A load whose result a caller waits for. */
public final class PendingLoad {
    public final Result result = new Result();

    public void complete() {
        result.complete(null);
    }

    public static final class Result extends CompletableFuture<Void> {
        public void setException(Throwable error) {
            completeExceptionally(error);
        }
    }
}
