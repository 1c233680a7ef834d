package com.fongmi.android.tv.ui.adapter;

import app.list.ListAdapterHolder;

/** A list adapter with one selected row. */
public final class SelectionAdapter extends ListAdapterHolder {
    public int selected;
}
