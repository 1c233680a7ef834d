/*
 * A RecyclerView with a bounds-checked scroll.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {
    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void scrollToItem(int position) {
        // Positions outside 0 to count - 1 are skipped, as is any call with no adapter; with 5
        // items, -1 and 5 are ignored.
        if (position >= 0 && adapter != null && position < adapter.getItemCount()) scrollToPosition(position);
    }
}
