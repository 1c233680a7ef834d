package app.store;

/** Settings of a Store. */
public final class StoreConfig {
}
