package app.wrap;

/** Sends renderer events to target. */
public class Wrapper {
    public final Object target;

    /**
     * target is fixed at construction and cannot be replaced later.
     */
    public Wrapper(Object target) {
        this.target = target;
    }
}
