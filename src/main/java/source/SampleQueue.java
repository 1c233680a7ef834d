package source;

import extractor.TrackOutput;

/** The samples of one track, queued for reading. */
public final class SampleQueue implements TrackOutput {
}
