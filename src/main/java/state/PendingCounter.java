package state;

/** Work still pending, counted on its owner's thread. */
public final class PendingCounter {
    /**
     * Plain int, not atomic, so only the owner's thread may touch it.
     */
    public int count;
}
