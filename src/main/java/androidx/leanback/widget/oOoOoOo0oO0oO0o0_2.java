package androidx.leanback.widget;

import android.media.AudioTrack;

/** AudioTrack.Builder calls. */
public final class oOoOoOo0oO0oO0o0_2 {
    public static AudioTrack.Builder oOoOo0O0Oo0o0OoO() {
        return new AudioTrack.Builder();
    }

    /** Stream transfer mode. */
    public static AudioTrack.Builder OoOoO0O0o0oOoO0O(AudioTrack.Builder builder) {
        return builder.setTransferMode(AudioTrack.MODE_STREAM);
    }
}
