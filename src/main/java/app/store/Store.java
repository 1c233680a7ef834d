package app.store;

/** A value store. */
public final class Store {
    /**
     * Public and mutable; changes to value notify no one.
     */
    public int value;

    public Store(int initial) {
        value = initial;
    }
}
