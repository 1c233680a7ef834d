/*
 * Carries one deferred action as a Runnable. The mode picks the branch, owner is what the branch
 * acts on, and value and payload are its arguments. Mode 0 notifies listeners, 1 forwards an
 * indexed item to a callback, and 2 stores the payload under an int key. Any other mode binds a
 * positioned item into a player view holder.
 */
package app.dispatch2;

import model.PlayerItem;

import android.util.Pair;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArraySet;

import binding.PlayerBinding;

public final class DispatchTask implements Runnable {

    public final int mode;
    public final Object owner;
    /**
     * In mode 0 this is a flag, with -1 meaning none. In mode 2 it is the store key, and in other
     * modes it is the callback's extra argument.
     */
    public final int value;
    public final Object payload;

    public DispatchTask(Object owner, int value, Object payload, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.value = value;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                CopyOnWriteArraySet<?> set = (CopyOnWriteArraySet<?>) owner;
                // CopyOnWriteArraySet iterates over a snapshot, so listeners added or removed
                // while others are invoked do not change this loop.
                for (Object itemObj : set) {
                    ListenerHolder item = (ListenerHolder) itemObj;
                    if (item.released)
                        continue;
                    // With -1 no flag is recorded, but the listener is still marked and invoked.
                    if (value != -1)
                        item.flagsBuilder.add(value);
                    item.needsIteration = true;
                    ((ListenerEvent)payload).invoke(item.listener);
                }
                break;
            }
            case 1: {
                callbacks.IndexedItem indexedItem = (callbacks.IndexedItem) owner;
                ((callbacks.ItemCallback) payload)
                        .onItem(
                                indexedItem.index,
                                indexedItem.item,
                                value
                        );
                break;
            }
            // The payload must be Serializable, or the cast throws ClassCastException.
            case 2: {
                ((storage.StoreOwner) owner).store.put(
                        value,
                        (Serializable) payload
                );
                break;
            }
            default: {
                player.PlayerHolder viewHolder = (player.PlayerHolder)((PlayerBinding)owner).parent
                        .holder;
                // The cast is unchecked, so a pair holding other types fails only when first or
                // second is used.
                @SuppressWarnings("unchecked")
                Pair<Integer, PlayerItem> positionedItem =
                        (Pair<Integer, PlayerItem>) payload;

                viewHolder.bind(
                        positionedItem.first,
                        positionedItem.second,
                        value
                );
                break;
            }
        }
    }

    /**
     * Takes the same arguments as the first constructor with value and payload swapped in the
     * parameter list, so both build identical tasks.
     */
    public DispatchTask(Object owner, Object payload, int value, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
        this.value = value;
    }
}
