/*
 * Walks a view tree with an explicit stack. Each resume pops one view, pushes its children and
 * yields the view to the completion. Once the stack is empty, resume returns false. create starts
 * a fresh walk from the same root.
 */
package views;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;

import coroutines.SuspendBlock;
import sequences.SequenceIterator;

/** Yields the root and then every descendant, depth first. */
public final class ViewDescendantsBlock extends SuspendBlock {
    private final View root;
    private final ArrayDeque<View> pending = new ArrayDeque<>();

    public ViewDescendantsBlock(View root, SequenceIterator completion) {
        this.root = root;
        this.completion = completion;
        // Seeding the stack with the root makes the root the first value yielded.
        pending.push(root);
    }

    @Override
    public SuspendBlock create(Object receiver, SequenceIterator completion) {
        return new ViewDescendantsBlock(root, completion);
    }

    @Override
    public boolean resume() {
        if (pending.isEmpty()) return false;
        View view = pending.pop();
        if (view instanceof ViewGroup group) {
            // Children are pushed last to first so that child 0 is popped next. The order is root,
            // then child 0 with its whole subtree, then child 1.
            for (int i = group.getChildCount() - 1; i >= 0; i--) pending.push(group.getChildAt(i));
        }
        completion.yield(view);
        return true;
    }
}
