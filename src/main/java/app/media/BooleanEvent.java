/*
 * A runnable that stores whether skip-silence is on in the dispatcher, overwriting the earlier
 * value each time it runs.
 */
package app.media;

/** Skip-silence was switched. */
public final class BooleanEvent implements Runnable {
    private final AudioEventDispatcher dispatcher;
    private final boolean value;

    public BooleanEvent(AudioEventDispatcher dispatcher, boolean value) {
        this.dispatcher = dispatcher;
        this.value = value;
    }

    @Override
    public void run() {
        dispatcher.skipSilenceEnabled = value;
    }
}
