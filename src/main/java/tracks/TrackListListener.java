/*
 * A callback that receives a list through onTracksChanged.
 */
package tracks;

import java.util.List;

public interface TrackListListener {
    void onTracksChanged(List list);
}
