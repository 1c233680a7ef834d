package app.ui;

/**
 * A state kept on a background thread (value) and mirrored on the foreground thread that ref (a
 * ThreadHandler) posts to; as a list's state, the binding and the row to scroll to, or in ref a
 * choice binding.
 */
public class StateHolder {
    public Object value;
    public Object foreground;
    public Object ref;
    public Object binding;
    /**
     * The row to scroll to; it defaults to 0, the first row.
     */
    public int position;
}
