/*
 * Builds an ImmutableList from a renderer index, a track group and that group's support values.
 */
package trackselection;

import collect.ImmutableList;
import media.TrackGroup;

public interface TrackInfoFactory {
    ImmutableList create(int rendererIndex, TrackGroup trackGroup, int[] support);
}
