package com.fongmi.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fongmi.android.tv.ui.custom.CustomViewPager;
import com.fongmi.android.tv.ui.custom.ProgressLayout;
import com.lanlu.yingshi.ds.R;

/** The views of a pager screen or a page; content is the home page inside the home screen. */
public final class PageBinding {
    public final View root;
    public final ProgressLayout progress;
    public final CustomViewPager pager;
    public PageBinding content;

    public PageBinding(LayoutInflater inflater, int layout, ViewGroup parent) {
        root = inflater.inflate(layout, parent, false);
        progress = root.findViewById(R.id.progress);
        pager = root.findViewById(R.id.pager);
    }
}
