package coroutines;

import sequences.SequenceIterator;

/** A sequence block that runs in steps, each step yielding at most one value into its iterator. */
public abstract class SuspendBlock {
    public SequenceIterator completion;

    /** A fresh copy of this block that yields into completion. */
    public abstract SuspendBlock create(Object receiver, SequenceIterator completion);

    /** Runs to the next yield; false once the block has ended. */
    public abstract boolean resume();
}
