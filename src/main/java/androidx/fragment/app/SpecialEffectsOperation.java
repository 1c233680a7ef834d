package androidx.fragment.app;

/** A fragment special-effects operation. */
public class SpecialEffectsOperation {
    public boolean complete;

    /**
     * This is idempotent: calling it again leaves complete true.
     */
    public void complete() {
        complete = true;
    }
}
