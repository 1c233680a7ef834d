package app.list;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A list view whose rows can be told to refresh. */
public class ListAdapterView extends RecyclerView {
    public ListAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateRange(int start, int count) {
        // Asks the adapter to rebind count rows beginning at start; the rows keep their positions.
        adapter.notifyItemRangeChanged(start, count);
    }
}
