package com.fongmi.android.tv.ui.adapter;

import java.util.List;

/** The player buttons; fromPosition and toPosition mark a move, -1 when none. */
public final class ButtonsAdapter {
    public List items;
    public int fromPosition;
    public int toPosition;
}
