package app.media;

import android.os.Handler;

/** The player's record of audio events, written on the handler's thread; with no handler, events are dropped. */
public final class AudioEventDispatcher {
    public Handler handler;
    public int audioSessionId;
    public Exception sinkError;
    /** The audio track in use, null once released. */
    public AudioTrackConfig audioTrack;
    public long playoutStartMs;
    /**
     * BufferEvent adds one per run; this class never resets the count.
     */
    public int underruns;
    public boolean skipSilenceEnabled;
}
