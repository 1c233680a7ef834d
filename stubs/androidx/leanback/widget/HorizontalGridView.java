// Stand-in for Leanback HorizontalGridView: the RecyclerView stand-in's line, laid out left to right.
package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalGridView extends RecyclerView {
    public HorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
