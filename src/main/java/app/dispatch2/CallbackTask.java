package app.dispatch2;

import app.ui.StateHolder;

/** Hands a state computed on the background thread to the holder's foreground side (kinds 0 and 1). */
public final class CallbackTask implements Runnable {
    public final StateHolder holder;
    public final Object value;

    public CallbackTask(StateHolder holder, Object value, int kind) {
        this.holder = holder;
        this.value = value;
    }

    @Override
    public void run() {
        // A plain write with no lock, so run this on the thread that reads foreground.
        holder.foreground = value;
    }
}
