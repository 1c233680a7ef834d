package bandwidth;

import android.content.Context;

import com.fongmi.android.tv.App;

import java.time.Clock;

import app.dispatch2.NetworkMonitor;
import app.task.TaskRunnable;
import util.NetworkTypeNotifier;

/** Estimates the network bitrate; a new network type starts it again from that type's initial estimate. */
public final class BandwidthEstimator {
    /** By network type: unknown, offline, wifi, 2G, 3G, 4G, cellular, ethernet, other, 5G SA, 5G NSA. */
    private static final long[] INITIAL_ESTIMATES = {1_000_000, 1_000_000, 6_000_000, 100_000, 500_000, 2_000_000, 1_000_000, 6_000_000, 1_000_000, 10_000_000, 10_000_000};
    public final Context context;
    public final boolean resetOnNetworkTypeChange;
    public final Clock clock = Clock.systemUTC();
    public final NetworkTypeListener listener = new NetworkTypeListener(this);
    public final PercentileWindow percentiles = new PercentileWindow();
    public int networkType;
    public String countryCode;
    /**
     * Starts from the unknown-type estimate until a network type is known.
     */
    public long bitrateEstimate = INITIAL_ESTIMATES[0];
    public int streamCount;
    public long sampleStartTimeMs;
    public long sampleBytesTransferred;
    public long totalElapsedTimeMs;
    public long totalBytesTransferred;
    /** The last sample reported: bytes, ms and the estimate then. */
    public long reportedBytes;
    public int reportedElapsedMs;
    public long reportedBitrateEstimate;

    /** Starts watching the monitor's network type; the monitor tells it each new type. */
    public BandwidthEstimator(Context context, NetworkMonitor monitor, boolean resetOnNetworkTypeChange) {
        this.context = context;
        this.resetOnNetworkTypeChange = resetOnNetworkTypeChange;
        NetworkTypeNotifier notifier = new NetworkTypeNotifier(listener, monitor);
        monitor.notifiers.add(notifier);
        // The notifier is added to the monitor's list before its first run is posted, so a change
        // seen during that run has a registered notifier.
        App.post(new TaskRunnable(notifier, 2));
    }

    /**
     * networkType indexes INITIAL_ESTIMATES directly, so any value outside 0 to 10 throws
     * ArrayIndexOutOfBoundsException.
     */
    public long getInitialBitrateEstimate(int networkType) {
        return INITIAL_ESTIMATES[networkType];
    }

    public void notifyBandwidthSample(long bytesTransferred, int elapsedMs, long bitrateEstimate) {
        // A sample with no bytes, no time and an unchanged estimate is dropped. Repeated idle
        // reports therefore leave the last real sample in place.
        if (elapsedMs == 0 && bytesTransferred == 0 && bitrateEstimate == reportedBitrateEstimate) return;
        reportedBytes = bytesTransferred;
        reportedElapsedMs = elapsedMs;
        reportedBitrateEstimate = bitrateEstimate;
    }
}
