// Stand-in for AndroidX ProcessLifecycleOwner: the app's lifecycle from its activities'; pause and stop come 700 ms after the last one goes.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import app.task.TaskRunnable;

public class oOoO0oO0oOo0o0o0_2 {
    /** Started and resumed activities. */
    public int OoOoO0O0o0oOoO0O;
    public int OoOo0oO0o0o0oOo0;
    /** Pause and stop sent. */
    public boolean oOo0oO0o0O0O0Oo0 = true;
    public boolean oOoO0OoO0oOo0oOo = true;
    public final LifecycleRegistry oOoOoOo0oO0oO0o0 = new LifecycleRegistry();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable delayedPause = new TaskRunnable(this, 21);

    public void activityStarted() {
        if (++OoOoO0O0o0oOoO0O == 1 && oOoO0OoO0oOo0oOo) {
            oOoOoOo0oO0oO0o0.oOoOoOo0O0O0oO0o(oOoOoOo0oO0oO0o0_2.ON_START);
            oOoO0OoO0oOo0oOo = false;
        }
    }

    public void activityResumed() {
        if (++OoOo0oO0o0o0oOo0 != 1) return;
        if (oOo0oO0o0O0O0Oo0) {
            oOoOoOo0oO0oO0o0.oOoOoOo0O0O0oO0o(oOoOoOo0oO0oO0o0_2.ON_RESUME);
            oOo0oO0o0O0O0Oo0 = false;
        } else {
            handler.removeCallbacks(delayedPause);
        }
    }

    public void activityPaused() {
        if (--OoOo0oO0o0o0oOo0 == 0) handler.postDelayed(delayedPause, 700);
    }

    public void activityStopped() {
        if (--OoOoO0O0o0oOoO0O == 0 && oOo0oO0o0O0O0Oo0) {
            oOoOoOo0oO0oO0o0.oOoOoOo0O0O0oO0o(oOoOoOo0oO0oO0o0_2.ON_STOP);
            oOoO0OoO0oOo0oOo = true;
        }
    }
}
