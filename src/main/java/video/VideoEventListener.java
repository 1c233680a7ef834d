/*
 * Callbacks for a size change, for video being disabled with its decoder counters, and for the
 * first rendered frame.
 */
package video;

import common.VideoSize;
import decoder.DecoderCounters;

public interface VideoEventListener {
    void onVideoSizeChanged(VideoSize size);

    void onVideoDisabled(DecoderCounters counters);

    void onRenderedFirstFrame(Object output, long renderTimeMs);
}
