package app.panel;

import android.content.Context;

import app.ui.StateHolder;

/** The audio session id state and the context that makes new ids. */
public final class AudioSessionHolder {
    public Context context;
    /**
     * The current id lives in state, not in this holder.
     */
    public StateHolder state;
}
