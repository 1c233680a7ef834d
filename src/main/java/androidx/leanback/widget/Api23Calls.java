/*
 * Static helpers that create an AudioTrack.Builder and switch it to streaming transfer mode,
 * returning the builder for chaining.
 */
package androidx.leanback.widget;

import android.media.AudioTrack;

/** AudioTrack.Builder calls. */
public final class Api23Calls {
    public static AudioTrack.Builder newAudioTrackBuilder() {
        return new AudioTrack.Builder();
    }

    /** Stream transfer mode. */
    public static AudioTrack.Builder setStreamTransferMode(AudioTrack.Builder builder) {
        return builder.setTransferMode(AudioTrack.MODE_STREAM);
    }
}
