package tasks;

import android.app.Application;

import recreate.RecreateCallbacks;

/** Kind 1: the callbacks learn the token being recreated; kind 2: the application drops the callbacks. */
public final class DispatchTask implements Runnable {
    private final Object target;
    private final Object arg;
    private final int kind;

    public DispatchTask(Object target, Object arg, int kind) {
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 1 unregisters; target and arg must have the types that kind expects.
        if (kind == 1) ((RecreateCallbacks) target).recreatingToken = arg;
        else ((Application) target).unregisterActivityLifecycleCallbacks((RecreateCallbacks) arg);
    }
}
