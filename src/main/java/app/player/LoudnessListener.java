/*
 * Passes each loudness codec parameter update to the CacheNode held as owner.owner and returns
 * that node's bundle to the controller.
 */
package app.player;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Bundle;

public final class LoudnessListener implements LoudnessCodecController.OnLoudnessCodecUpdateListener {
    private final PlaybackDialogs owner;

    public LoudnessListener(PlaybackDialogs owner) {
        this.owner = owner;
    }

    @Override
    public Bundle onLoudnessCodecUpdate(MediaCodec codec, Bundle parameters) {
        // Throws ClassCastException unless owner.owner is a CacheNode.
        return ((CacheNode) owner.owner).onParametersUpdated(parameters);
    }
}
