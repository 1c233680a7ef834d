package support;

/** A waiting thread in a future's stack of waiters. */
public final class ThreadNode {
    /**
     * Volatile because setThread and setNext write these fields without the future's lock.
     */
    public volatile Thread thread;
    public volatile ThreadNode next;
}
