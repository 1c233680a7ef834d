/*
 * Follows one activity instance through its recreation using application lifecycle callbacks. It
 * records when that instance starts and when it is destroyed. On a later pause, if the instance
 * was destroyed without starting and no stop is queued yet, it asks ActivityRestarter.queueOnStop
 * to stop it. On success it clears the token, so the stop is queued once. recreatingToken has to
 * be set, as DispatchTask does, before that pause for the match to succeed.
 */
package recreate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Follows the instance being recreated: destroyed and paused without a start, it gets stopped. */
public final class RecreateCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object recreatingToken;
    /**
     * Set to null on destroy; the saved hash code still identifies the instance afterward.
     */
    private Activity activity;
    private final int recreatingHashCode;
    private boolean started;
    private boolean destroyed;
    private boolean stopQueued;

    public RecreateCallbacks(Activity activity) {
        this.activity = activity;
        recreatingHashCode = activity.hashCode();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (this.activity == activity) started = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The reference is gone by now, so queueOnStop matches the paused activity by token and
        // hash code instead.
        if (destroyed && !stopQueued && !started && ActivityRestarter.queueOnStop(recreatingToken, recreatingHashCode, activity)) {
            stopQueued = true;
            recreatingToken = null;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
            destroyed = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }
}
