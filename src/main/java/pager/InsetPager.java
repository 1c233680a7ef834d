/*
 * Lays every child over the pager's whole area, stacked at its origin.
 */
package pager;

import android.content.Context;
import android.view.ViewGroup;

/** A pager: every page fills it. */
public final class InsetPager extends ViewGroup {
    public InsetPager(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // l, t, r and b are in parent coordinates, so each child gets r - l by b - t at local 0,0.
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).layout(0, 0, r - l, b - t);
    }
}
