package bandwidth;

import java.util.ArrayList;

/** The recent bandwidth samples, weighted. */
public final class PercentileWindow {
    public final ArrayList samples = new ArrayList();
    /** -1 unsorted. */
    public int currentSortOrder = -1;
    public int nextSampleIndex;
    /**
     * Starts at zero with the window empty.
     */
    public int totalWeight;
}
