package app.focus;

import android.view.View;

import app.picker.EpisodeListHolder;

/** Kind 7: gives focus to the row at position in an episode list's grid. */
public final class FocusTask implements Runnable {
    public final Object holder;
    public final int position;

    public FocusTask(Object holder, int position, int kind) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void run() {
        // position indexes the grid's attached children. With no such child, nothing happens.
        View row = ((EpisodeListHolder) holder).binding.grid.getChildAt(position);
        if (row != null) row.requestFocus();
    }
}
