/*
 * A Runnable that casts the holder's secondary object to a VideoEventListener and passes the
 * payload to it. Kind 11 calls onVideoSizeChanged with a VideoSize; any other kind calls
 * onVideoDisabled with DecoderCounters. The listener is read when run executes, so whatever
 * secondary holds at that moment receives the event.
 */
package tasks;

import app.subtitle.dispatch.MultiRoleHolder;
import common.VideoSize;
import decoder.DecoderCounters;
import video.VideoEventListener;

/** Tells the holder's listener of a video event: kind 11 a new size, 1 the renderer disabled. */
public class VideoSizeTask implements Runnable {
    public final MultiRoleHolder holder;
    public final Object payload;
    public final int kind;

    public VideoSizeTask(MultiRoleHolder holder, Object payload, int kind) {
        this.holder = holder;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        VideoEventListener listener = (VideoEventListener) holder.secondary;
        if (kind == 11) listener.onVideoSizeChanged((VideoSize) payload);
        else listener.onVideoDisabled((DecoderCounters) payload);
    }
}
