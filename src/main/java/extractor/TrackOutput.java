package extractor;

/** A sink for the samples of one track. */
public interface TrackOutput {
}
