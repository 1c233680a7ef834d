package drag;

import android.view.View;
import android.widget.OverScroller;

/** Slides a view to a position over a few frames. */
public final class DragHelper {
    private final View view;
    private final OverScroller scroller;

    public DragHelper(View view) {
        this.view = view;
        scroller = new OverScroller(view.getContext());
    }

    /** Starts the slide; false when the view is there already. */
    public boolean smoothSlideViewTo(int left, int top) {
        int dx = left - view.getLeft();
        int dy = top - view.getTop();
        if (dx == 0 && dy == 0) return false;
        // Scrolls from the current position by the remaining distance over 200 ms.
        scroller.startScroll(view.getLeft(), view.getTop(), dx, dy, 200);
        return true;
    }

    /** Moves the view one step; true while it still moves. */
    public boolean continueSettling() {
        // Advances the scroller to the current time. It is false once finished, yet the view still
        // moves to the final position below.
        boolean moving = scroller.computeScrollOffset();
        // The view only moves by offsets, so the step is the difference to the scroller's
        // position.
        view.offsetLeftAndRight(scroller.getCurrX() - view.getLeft());
        view.offsetTopAndBottom(scroller.getCurrY() - view.getTop());
        return moving;
    }
}
