/*
 * A leanback vertical grid with a moveToPosition shortcut.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.VerticalGridView;

public class CustomVerticalGridView extends VerticalGridView {
    public CustomVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void moveToPosition(int position) {
        // The grid's setSelectedPosition also scrolls the chosen position into view.
        setSelectedPosition(position);
    }
}
