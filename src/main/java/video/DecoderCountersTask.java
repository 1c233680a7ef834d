/*
 * Passes a holder, decoder counters and a kind straight to VideoSizeTask and adds nothing of its
 * own.
 */
package video;

import app.subtitle.dispatch.MultiRoleHolder;
import decoder.DecoderCounters;
import tasks.VideoSizeTask;

public final class DecoderCountersTask extends VideoSizeTask {
    public DecoderCountersTask(MultiRoleHolder holder, DecoderCounters counters, int kind) {
        super(holder, counters, kind);
    }
}
