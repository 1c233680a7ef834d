package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** State 0 loading, 1 content, 2 empty; the children show only in state 1. */
public class ProgressLayout extends FrameLayout {
    public int state;

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setState(int state) {
        this.state = state;
        // In states 0 and 2 every child is INVISIBLE, so it keeps its layout space.
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(state == 1 ? VISIBLE : INVISIBLE);
    }

    public void showContent(int size, boolean first) {
        // A size of 0 counts as empty: (0, true) gives state 2, (0, false) state 1, (5, true)
        // state 1.
        showContent(size == 0, first);
    }

    /** Shows the content, or the empty state when there is none and showEmpty. */
    public void showContent(boolean empty, boolean showEmpty) {
        setState(empty && showEmpty ? 2 : 1);
    }
}
