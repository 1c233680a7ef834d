package app.media;

import app.engine.WakeupListener;
import app.player.PlaybackDialogs;

/** The audio renderer's state that its sink listener (CallbackAdapter) updates. */
public final class AudioRenderer {
    public WakeupListener wakeupListener;
    public boolean endOfStream;
    public PlaybackDialogs playbackDialogs;
    /**
     * Final, so every event for this renderer writes to the same dispatcher.
     */
    public final AudioEventDispatcher eventDispatcher = new AudioEventDispatcher();
    /** Silence was skipped since the flag was last cleared. */
    public boolean flagEnabled;
    /** Told when the audio capabilities change; may be null. */
    public Runnable capabilitiesListener;

    /**
     * With no listener set, this does nothing.
     */
    public void onRendererCapabilitiesChanged() {
        if (capabilitiesListener != null) capabilitiesListener.run();
    }
}
