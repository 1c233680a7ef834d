/*
 * A RecyclerView adapter over a plain list of objects, with two view types. A ListRow item gets a
 * HorizontalGridView showing the row's own adapter; any other item gets a view that the Presenter
 * makes and binds. Every change method edits the list and then calls notifyDataSetChanged, so all
 * visible items rebind.
 */
package rows;

import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRow;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Items shown by a presenter; a ListRow item shows as a horizontal line of its own adapter's items. */
public final class ObjectListAdapter extends RecyclerView.Adapter {
    public final Presenter presenter;
    public final ArrayList items = new ArrayList();

    public ObjectListAdapter(Presenter presenter) {
        this.presenter = presenter;
    }

    public void add(Object item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void addAll(int index, Collection collection) {
        items.addAll(index, collection);
        notifyDataSetChanged();
    }

    public void removeItems(int position, int count) {
        // Clears count items starting at position; a range past the end throws
        // IndexOutOfBoundsException. For example, position 3 with count 2 needs at least 5 items.
        items.subList(position, position + count).clear();
        notifyDataSetChanged();
    }

    public void setItems(List list, Object diffCallback) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 1 marks rows and 0 everything else; onCreateViewHolder picks the view by these same two
        // numbers.
        return items.get(position) instanceof ListRow ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(viewType == 1 ? new HorizontalGridView(parent.getContext(), null) : presenter.onCreateView(parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // The row's adapter is cast to RecyclerView.Adapter, so it must be one, or this throws
        // ClassCastException.
        if (item instanceof ListRow) ((HorizontalGridView) holder.itemView).setAdapter((RecyclerView.Adapter) ((ListRow) item).adapter);
        else presenter.onBind(holder.itemView, item, position);
    }

    /** Makes the view for one item and binds the item to it. */
    public abstract static class Presenter {
        /**
         * Runs once per view holder; RecyclerView then reuses that view for other positions
         * through onBind.
         */
        public abstract View onCreateView(ViewGroup parent);

        public abstract void onBind(View view, Object item, int position);
    }
}
