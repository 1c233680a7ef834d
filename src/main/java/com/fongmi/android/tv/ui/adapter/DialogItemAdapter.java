package com.fongmi.android.tv.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class DialogItemAdapter extends RecyclerView.Adapter {
    public final List<String> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }
}
