/*
 * Holds a list of display items, with no behaviour.
 */
package com.fongmi.android.tv.ui.adapter;

import java.util.List;

public final class DisplayAdapter {
    public List items;
}
