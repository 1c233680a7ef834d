/*
 * When run, stores the given time in the dispatcher's playoutStartMs; the kind argument is
 * accepted but not kept.
 */
package app.events;

import app.media.AudioEventDispatcher;

/** Kind 2: playout started advancing. */
public final class LongEvent implements Runnable {
    private final AudioEventDispatcher dispatcher;
    private final long value;

    public LongEvent(AudioEventDispatcher dispatcher, long value, int kind) {
        this.dispatcher = dispatcher;
        this.value = value;
    }

    @Override
    public void run() {
        dispatcher.playoutStartMs = value;
    }
}
