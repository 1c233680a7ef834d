// Stand-in for Leanback VerticalGridView.
package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalGridView extends RecyclerView {
    public VerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only records the position; no selection or focus.
     */
    public void setSelectedPosition(int position) {
        scrollToPosition(position);
    }
}
