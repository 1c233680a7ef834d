package app.list;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** A list adapter over its items, each shown as its text on a row that can take the focus. */
public class ListAdapterHolder extends RecyclerView.Adapter {
    public final ArrayList items = new ArrayList();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // Focusable so that key navigation can reach each row.
        row.setFocusable(true);
        return new RecyclerView.ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
    }

    public void refreshRange(int start, int count) {
        // Rebinds rows start through start+count-1; for example, 2 and 3 update rows 2, 3 and 4.
        notifyItemRangeChanged(start, count);
    }
}
