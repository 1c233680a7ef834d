/*
 * Exposes one mutable VerticalGridView field, grid, set after construction.
 */
package app.databinding;

import androidx.leanback.widget.VerticalGridView;

public final class GridBinding {
    public VerticalGridView grid;
}
