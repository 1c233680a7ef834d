/*
 * Wraps one Runnable; perform runs it synchronously on the calling thread.
 */
package action;

public final class ActionItem {
    private final Runnable action;

    public ActionItem(Runnable action) {
        this.action = action;
    }

    public void perform() {
        action.run();
    }
}
