package observer;

import com.fongmi.android.tv.App;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.task.TaskRunnable;

/** A subscription under a key; removing it tells its callback once. */
public final class Subscription {
    public boolean removed;
    public final RemovalCallback callback;
    public final Object key;
    public final Owner owner;

    public Subscription(Owner owner, Object key, RemovalCallback callback) {
        this.owner = owner;
        this.key = key;
        this.callback = callback;
        // Registers in the owner's list from the constructor, so it is listed before remove() can
        // run.
        owner.subscriptions.add(this);
    }

    /** Removes it on the main thread. */
    public void remove() {
        App.post(new TaskRunnable(this, 3));
    }

    public static final class Owner {
        /**
         * Copy-on-write, so iterating stays valid while entries are added or removed.
         */
        public final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    }
}
