package state;

import android.view.View;

/** State shown by a view. */
public final class StateHolder {
    /**
     * The view this state belongs to, fixed at construction.
     */
    public final View owner;

    public StateHolder(View owner) {
        this.owner = owner;
    }
}
