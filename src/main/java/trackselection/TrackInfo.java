/*
 * Holds one track's renderer index, track group, index within that group, parameters and support
 * value, all in final fields set by the constructor.
 */
package trackselection;

import media.TrackGroup;

public final class TrackInfo {
    public final int rendererIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final TrackParameters parameters;
    public final int support;

    public TrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex, TrackParameters parameters, int support) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
    }
}
