/*
 * An iterator fed by a suspendable step. When no value is waiting, hasNext resumes nextStep once
 * and reports whether yield supplied a value. A false return from resume drops the step, so later
 * calls end at once. next hands each yielded value out only once.
 */
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import coroutines.SuspendBlock;

public final class SequenceIterator implements Iterator<Object> {
    public SuspendBlock nextStep;
    private Object value;
    private boolean ready;

    public void yield(Object value) {
        this.value = value;
        ready = true;
    }

    @Override
    public boolean hasNext() {
        if (!ready && nextStep != null && !nextStep.resume()) nextStep = null;
        return ready;
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        ready = false;
        return value;
    }
}
