/*
 * A RecyclerView built from layout XML that adds nothing to its parent.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CustomLiveListView extends RecyclerView {
    public CustomLiveListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
