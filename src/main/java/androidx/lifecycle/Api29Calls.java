/*
 * Static API 29 helpers: one toggles offloaded playback on an AudioTrack.Builder, and the others
 * create one shared PerformancePoint and hand it out. getPerformancePoint returns null until
 * prepare has run.
 */
package androidx.lifecycle;

import android.media.AudioTrack;
import android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint;

/** Platform calls of API 29. */
public final class Api29Calls {
    private static PerformancePoint performancePoint;

    public static void setOffloadedPlayback(AudioTrack.Builder builder, boolean offload) {
        builder.setOffloadedPlayback(offload);
    }

    /** Makes the reference point, 1280x720 at 60 fps. */
    public static void prepare() {
        if (performancePoint == null) performancePoint = new PerformancePoint(1280, 720, 60);
    }

    public static PerformancePoint getPerformancePoint() {
        return performancePoint;
    }
}
