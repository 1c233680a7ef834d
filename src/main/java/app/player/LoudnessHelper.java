/*
 * Creates a loudness codec controller for an audio session; Runnable::run runs listener callbacks
 * directly, without a handoff to another thread.
 */
package app.player;

import android.media.LoudnessCodecController;

public final class LoudnessHelper {
    public static LoudnessCodecController create(int audioSessionId, LoudnessListener listener) {
        return LoudnessCodecController.create(audioSessionId, Runnable::run, listener);
    }
}
