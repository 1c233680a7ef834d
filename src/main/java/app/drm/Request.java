package app.drm;

import app.common.Subscriber;

/** A DRM session acquired ahead of playback; handle is the session the tracker gave it. */
public class Request implements Subscriber {
    public final ProgressTracker tracker;
    public final Object kind;
    public boolean cancelled;
    /**
     * Stays -1 until the tracker hands out a session.
     */
    public int handle = -1;

    public Request(ProgressTracker tracker, Object kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public void release() {
        // release leaves handle as it is; only cancelled and pending change.
        cancelled = true;
        tracker.pending.remove(this);
    }
}
