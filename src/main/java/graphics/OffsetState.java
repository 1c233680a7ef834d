package graphics;

import overlay.OverlayConfig;

public final class OffsetState {
    /**
     * overlay starts null and parentOffset starts at 0 until a caller stores them.
     */
    public OverlayConfig overlay;
    /** The summed elevation of the parents, last stored. */
    public float parentOffset;
}
