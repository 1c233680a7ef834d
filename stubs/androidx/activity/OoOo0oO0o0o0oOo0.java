// Stand-in for AndroidX ComponentActivity's report-fully-drawn executor: runs the last task given at the view's next frame.
package androidx.activity;

import android.view.View;

import java.util.concurrent.Executor;

import app.task.TaskRunnable;

public class OoOo0oO0o0o0oOo0 implements Executor {
    public Runnable OoOo0oO0o0o0oOo0;
    private final View view;

    public OoOo0oO0o0o0oOo0(View view) {
        this.view = view;
    }

    @Override
    public void execute(Runnable task) {
        OoOo0oO0o0o0oOo0 = task;
        view.postOnAnimation(new TaskRunnable(this, 17));
    }
}
