/*
 * A runnable that stores an audio sink error on the dispatcher, replacing any earlier error each
 * time it runs.
 */
package app.media;

/** Kind 1: an audio sink error. */
public final class ErrorEvent implements Runnable {
    private final AudioEventDispatcher dispatcher;
    private final Exception error;

    public ErrorEvent(AudioEventDispatcher dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
    }

    @Override
    public void run() {
        dispatcher.sinkError = error;
    }
}
