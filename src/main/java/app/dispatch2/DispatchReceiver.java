/*
 * Routes each received broadcast to one of several targets, picking the action by the kind fixed
 * at construction. Kinds 0 and 2 hand work to an executor rather than doing it inside onReceive,
 * and kind 1 calls the target directly. Any other kind reads state from the intent and passes it
 * to the holder.
 */
package app.dispatch2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

import app.dispatch.DispatchTask;

public final class DispatchReceiver extends BroadcastReceiver {

    /**
     * Selects the branch in onReceive. Target must be of the type that branch casts to, or a
     * ClassCastException is thrown when a broadcast arrives.
     */
    public final int kind;
    public final Object target;

    public DispatchReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0: {
                ((NetworkMonitor) target).executor.execute(new DispatchTask(this,context,3));
                break;
            }
            case 1: {
                ((monitor.BroadcastMonitor) target).onBroadcast();
                break;
            }
            case 2: {
                com.bumptech.glide.manager.ConnectivityMonitorPreApi24 manager = (com.bumptech.glide.manager.ConnectivityMonitorPreApi24) target;
                // Throws a NullPointerException at once if target is null, before any task is
                // queued.
                Objects.requireNonNull(manager);
                com.bumptech.glide.manager.ConnectivityMonitorPreApi24.EXECUTOR.execute(new com.bumptech.glide.manager.ConnectivityCheck(manager, 2));
                break;
            }
            default: {
                // Ignore the sticky broadcast replayed on registration.
                if(this.isInitialStickyBroadcast()) return;
                // Reached for every kind other than 0, 1 and 2, so such receivers must be given an
                // IntentStateHolder.
                intents.IntentStateHolder holder = (intents.IntentStateHolder) target;
                holder.onStateChanged(
                        intents.IntentStateReader.read(
                                context,
                                intent,
                                holder.config,
                                holder.device
                        )
                );
                break;
            }
        }
    }
}
