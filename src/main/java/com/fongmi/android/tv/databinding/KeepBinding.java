/*
 * Inflates the keep screen layout with no parent. Its root is a ProgressLayout that contains the
 * recycler.
 */
package com.fongmi.android.tv.databinding;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.fongmi.android.tv.ui.custom.ProgressLayout;
import com.lanlu.yingshi.ds.R;

public final class KeepBinding {
    public final ProgressLayout progress;
    public final RecyclerView recycler;

    public KeepBinding(LayoutInflater inflater) {
        // With a null parent, no layout params are generated for the root view.
        progress = (ProgressLayout) inflater.inflate(R.layout.activity_keep, null);
        recycler = progress.findViewById(R.id.recycler);
    }
}
