package com.fongmi.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import com.fongmi.android.tv.ui.custom.CustomViewPager;
import com.fongmi.android.tv.ui.custom.ProgressLayout;
import com.lanlu.yingshi.ds.R;

/** The views of a pager screen (the home screen's with its type bar) or a page (its grid of rows); content is the home page inside the home screen. */
public final class PageBinding {
    public final View root;
    public final ProgressLayout progress;
    public final CustomViewPager pager;
    public final HorizontalGridView type;
    public final VerticalGridView grid;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public PageBinding content;

    public PageBinding(LayoutInflater inflater, int layout, ViewGroup parent) {
        // The parent supplies layout params only. The caller must add root itself.
        root = inflater.inflate(layout, parent, false);
        // One class serves both layouts, so each view is null when its layout lacks that id. A
        // screen has pager and type, and a page has grid.
        progress = root.findViewById(R.id.progress);
        pager = root.findViewById(R.id.pager);
        type = root.findViewById(R.id.type);
        grid = root.findViewById(R.id.grid);
    }
}
