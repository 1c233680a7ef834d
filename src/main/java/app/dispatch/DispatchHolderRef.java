package app.dispatch;

/** What to close when the X5/parse-webview setup ends: kind 7 closes owner, any other kind closes dialog and reports to the settings screen in owner. */
public class DispatchHolderRef {
    /**
     * Set every field the chosen kind needs before the setup ends.
     */
    public int kind;
    public Object owner;
    public Object dialog;
}
