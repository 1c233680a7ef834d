package support;

/** A future whose value, listeners and waiters are swapped through SynchronizedHelper. */
public class ResolvableFuture {
    /**
     * Volatile, so reads outside the lock see the latest swap.
     */
    public volatile Object value;
    public volatile CallbackNode listeners;
    public volatile ThreadNode waiters;
}
