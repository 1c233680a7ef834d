/*
 * Holds a span count and a spacing for a RecyclerView item decoration, both fixed when it is
 * built.
 */
package ui;

import androidx.recyclerview.widget.RecyclerView;

public final class SpaceDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;

    public SpaceDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }
}
