package app.ui;

/** A dialog of options: its list binding and adapter. */
public final class OptionDialog {
    /**
     * Untyped fields; callers cast binding and adapter to their real types.
     */
    public Object binding;
    public Object adapter;
}
