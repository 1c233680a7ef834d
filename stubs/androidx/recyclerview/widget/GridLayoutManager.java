// Stand-in for AndroidX GridLayoutManager.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public final int spanCount;

    /**
     * Context ignored; spans only stored.
     */
    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}
