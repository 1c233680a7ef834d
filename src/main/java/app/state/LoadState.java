package app.state;

/** Loads that finish while active is false fail. */
public final class LoadState {
    public static final Object lock = new Object();
    /**
     * Starts true, so loads succeed until something sets it to false.
     */
    public static boolean active = true;
}
