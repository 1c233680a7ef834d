package playback;

import android.media.MediaPlayer;

/** A player drawing on a video view's surface. */
public final class SurfaceListener {
    public final MediaPlayer output;

    public SurfaceListener(MediaPlayer output) {
        this.output = output;
    }
}
