package app.media;

/** How an audio track is set up. */
public final class AudioTrackConfig {
    /**
     * Plain mutable fields; ConfigEvent publishes an instance as the track in use.
     */
    public boolean tunneling;
    public int sampleRate;
    public int channelConfig;
    public int encoding;
    public int bufferSize;
    public boolean offload;
}
