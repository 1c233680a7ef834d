package app.work;

/** A screen holding a list binding. */
public final class ViewHost {
    /**
     * Null until a binding is set; it is typed Object, so callers cast it.
     */
    public Object binding;
}
