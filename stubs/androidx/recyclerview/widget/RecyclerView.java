// Stand-in for AndroidX RecyclerView: keeps its adapter (which tells its observers of changed rows), layout manager, decorations and scroll position.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {
    public Adapter adapter;
    public LayoutManager layoutManager;
    public ItemAnimator itemAnimator;
    public final List<ItemDecoration> decorations = new ArrayList<>();
    public int position;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setHasFixedSize(boolean fixed) {
    }

    public void setItemAnimator(ItemAnimator animator) {
        itemAnimator = animator;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
    }

    public void setLayoutManager(LayoutManager manager) {
        layoutManager = manager;
    }

    public void scrollToPosition(int position) {
        this.position = position;
    }

    public abstract static class Adapter {
        public final List<AdapterDataObserver> observers = new ArrayList<>();

        public abstract int getItemCount();

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (AdapterDataObserver observer : observers) observer.onItemRangeChanged(positionStart, itemCount);
        }
    }

    public abstract static class AdapterDataObserver {
        public void onItemRangeChanged(int positionStart, int itemCount) {
        }
    }

    public static class ItemAnimator {
    }

    public static class ItemDecoration {
    }

    public static class LayoutManager {
    }
}
