package extractor;

/** Takes every sample and keeps none. */
public final class DiscardingTrackOutput implements TrackOutput {
}
