package app.listing;

/** Rows and the list view that shows them. */
public final class ListItemsHolder {
    /**
     * Both fields are untyped; callers cast them back to what they stored.
     */
    public Object items;
    public Object view;
}
