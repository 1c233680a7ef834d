package app.list;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** A list adapter over its items. */
public class ListAdapterHolder extends RecyclerView.Adapter {
    public final ArrayList items = new ArrayList();

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void refreshRange(int start, int count) {
        notifyItemRangeChanged(start, count);
    }
}
