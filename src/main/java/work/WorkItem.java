package work;

/** Work on its own thread. */
public final class WorkItem extends Thread {
    public WorkItem(Runnable work) {
        // Not started here; the caller must call start().
        super(work);
    }
}
