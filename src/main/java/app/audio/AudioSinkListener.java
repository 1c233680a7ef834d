package app.audio;

import app.media.AudioTrackConfig;

/** What the audio sink tells its renderer. */
public interface AudioSinkListener {
    /**
     * The sink's output capabilities changed.
     */
    void onCapabilitiesChanged();

    /** The offload buffer is full: the player may sleep. */
    void markFinished();

    void markEndOfStream();

    /**
     * sessionId is the audio session the sink now uses.
     */
    void onSessionIdChanged(int sessionId);

    /**
     * error is what the sink failed with.
     */
    void onAudioSinkError(Exception error);

    /** An audio track was initialised. */
    void onDataPending(AudioTrackConfig config);

    /** An audio track was released. */
    void onDataReady(AudioTrackConfig config);

    /** Silence was skipped. */
    void enableFlag();

    /** The offload buffer is emptying: wake the player. */
    void onPlaybackEnded();

    /** Playout started advancing at this system time (ms). */
    void onSeek(long position);

    /** An underrun: buffer size in bytes, buffer count, ms since the last feed. */
    void onBufferUpdate(long bytes, int count, long elapsedMs);

    /** Skip-silence was switched. */
    void onPlayingChanged(boolean playing);
}
