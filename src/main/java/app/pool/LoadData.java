package app.pool;

/** A poolable load record. */
public final class LoadData {
}
