/*
 * A Runnable that, when run, casts the holder's secondary object to VideoEventListener and reports
 * the first rendered frame's output and render time to it. If that object is not a listener, run
 * throws ClassCastException.
 */
package video;

import app.subtitle.dispatch.MultiRoleHolder;

public final class RenderedFrameTask implements Runnable {
    private final MultiRoleHolder holder;
    private final Object output;
    private final long renderTimeMs;

    public RenderedFrameTask(MultiRoleHolder holder, Object output, long renderTimeMs) {
        this.holder = holder;
        this.output = output;
        this.renderTimeMs = renderTimeMs;
    }

    @Override
    public void run() {
        ((VideoEventListener) holder.secondary).onRenderedFirstFrame(output, renderTimeMs);
    }
}
