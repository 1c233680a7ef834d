/*
 * A list adapter for dialog rows, adding nothing to ListAdapterHolder.
 */
package com.fongmi.android.tv.ui.adapter;

import app.list.ListAdapterHolder;

public final class DialogItemAdapter extends ListAdapterHolder {
}
