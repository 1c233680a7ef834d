// Stand-in for Leanback HorizontalGridView.
package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalGridView extends RecyclerView {
    public HorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
