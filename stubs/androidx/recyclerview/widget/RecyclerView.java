// Stand-in for AndroidX RecyclerView: lays out one child per adapter item in a line (made and bound by the adapter), again when the adapter tells it of a change; keeps its layout manager, decorations and scroll position.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends LinearLayout, unlike AndroidX, whose RecyclerView is a ViewGroup laid out by its
 * LayoutManager.
 */
public class RecyclerView extends LinearLayout {
    public Adapter adapter;
    public LayoutManager layoutManager;
    public ItemAnimator itemAnimator;
    public final List<ItemDecoration> decorations = new ArrayList<>();
    public int position;
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            layoutChildren();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            layoutChildren();
        }
    };

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.observers.remove(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        layoutChildren();
    }

    /**
     * Rebuilds every child on each change, creating and binding a new holder per item with no
     * recycling, unlike AndroidX.
     */
    private void layoutChildren() {
        removeAllViews();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * Ignored in this stub.
     */
    public void setHasFixedSize(boolean fixed) {
    }

    public void setItemAnimator(ItemAnimator animator) {
        itemAnimator = animator;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
    }

    /**
     * Stored only; the children stay in one line whatever manager is set.
     */
    public void setLayoutManager(LayoutManager manager) {
        layoutManager = manager;
    }

    /**
     * Only records the position; nothing scrolls, unlike AndroidX.
     */
    public void scrollToPosition(int position) {
        this.position = position;
    }

    public abstract static class Adapter {
        public final List<AdapterDataObserver> observers = new ArrayList<>();

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void notifyDataSetChanged() {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) observer.onChanged();
        }

        public void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) observer.onItemRangeChanged(positionStart, itemCount);
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public static class ItemAnimator {
    }

    public static class ItemDecoration {
    }

    public static class LayoutManager {
    }
}
