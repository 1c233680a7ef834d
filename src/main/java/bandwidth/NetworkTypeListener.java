package bandwidth;

/** The bandwidth meter's side of the network-type watch. */
public final class NetworkTypeListener {
    public final BandwidthEstimator meter;

    /**
     * Holds the meter it reports to; the meter is set once here.
     */
    public NetworkTypeListener(BandwidthEstimator meter) {
        this.meter = meter;
    }
}
