/*
 * A runnable that sets or clears the dispatcher's current audio track when run; the kind chosen at
 * construction decides which.
 */
package app.media;

/** Kind 1: the audio track was initialised; kind 0: it was released. */
public final class ConfigEvent implements Runnable {
    private final AudioEventDispatcher dispatcher;
    private final AudioTrackConfig config;
    private final int kind;

    public ConfigEvent(AudioEventDispatcher dispatcher, AudioTrackConfig config, int kind) {
        this.dispatcher = dispatcher;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 1 stores the config; kind 0, or any other value, sets the track to null.
        dispatcher.audioTrack = kind == 1 ? config : null;
    }
}
