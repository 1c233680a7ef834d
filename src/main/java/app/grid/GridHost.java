package app.grid;

import app.databinding.GridBinding;

/** A screen with a grid. */
public final class GridHost {
    /**
     * Starts null; set it before the grid is used.
     */
    public GridBinding binding;
}
