package monitor;

/** Runs its action on each broadcast it was registered for. */
public class BroadcastMonitor {
    public final Runnable action;

    public BroadcastMonitor(Runnable action) {
        this.action = action;
    }

    public void onBroadcast() {
        // Runs on the calling thread, and any exception from action reaches the caller.
        action.run();
    }
}
