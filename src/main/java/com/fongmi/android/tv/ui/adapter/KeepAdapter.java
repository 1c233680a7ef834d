package com.fongmi.android.tv.ui.adapter;

import app.list.ListAdapterHolder;

/** The videos kept for later. */
public final class KeepAdapter extends ListAdapterHolder {
    public boolean isEmpty() {
        return items.isEmpty();
    }
}
