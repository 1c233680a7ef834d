/*
 * A runnable that stores the new audio session id on the dispatcher, overwriting the earlier id
 * each time it runs.
 */
package app.tasks;

import app.media.AudioEventDispatcher;

/** Kind 3: the audio session id changed. */
public final class IntEvent implements Runnable {
    private final AudioEventDispatcher dispatcher;
    private final int value;

    public IntEvent(AudioEventDispatcher dispatcher, int value, int kind) {
        this.dispatcher = dispatcher;
        this.value = value;
    }

    @Override
    public void run() {
        dispatcher.audioSessionId = value;
    }
}
