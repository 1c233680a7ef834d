package loader;

import java.util.concurrent.CompletableFuture;

import emoji.EmojiRepository;

/** Completes with the loaded emoji font, or fails. */
public final class LoadCallback extends CompletableFuture<EmojiRepository> {
    public void onLoaded(EmojiRepository repository) {
        // Only the first of onLoaded and onFailed takes effect. Later calls change nothing.
        complete(repository);
    }

    public void onFailed(Throwable error) {
        completeExceptionally(error);
    }
}
