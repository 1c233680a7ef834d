package callback;

import com.fongmi.android.tv.App;

import app.task.TaskRunnable;

/** A screen's load callback: on success its task runs on the main thread. */
public class ScreenCallback {
    public final Object activity;
    private final int kind;

    /**
     * Package-private, so only code in this package constructs one directly.
     */
    ScreenCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Each call posts a fresh TaskRunnable for this callback and kind.
     */
    public void success() {
        App.post(new TaskRunnable(this, kind));
    }
}
