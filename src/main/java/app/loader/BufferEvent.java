/*
 * A runnable that, when run, adds one to the dispatcher's underrun count; the other constructor
 * arguments are not stored.
 */
package app.loader;

import app.media.AudioEventDispatcher;

/** Kind 1: an audio underrun. */
public final class BufferEvent implements Runnable {
    private final AudioEventDispatcher dispatcher;

    public BufferEvent(AudioEventDispatcher dispatcher, int count, long bytes, long elapsedMs, int kind) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        dispatcher.underruns++;
    }
}
