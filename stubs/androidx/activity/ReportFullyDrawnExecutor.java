// Stand-in for AndroidX ComponentActivity's report-fully-drawn executor: runs the last task given at the view's next frame.
package androidx.activity;

import android.view.View;

import java.util.concurrent.Executor;

import app.task.TaskRunnable;

public class ReportFullyDrawnExecutor implements Executor {
    public Runnable runnable;
    private final View view;

    public ReportFullyDrawnExecutor(View view) {
        this.view = view;
    }

    @Override
    public void execute(Runnable task) {
        runnable = task;
        view.postOnAnimation(new TaskRunnable(this, 17));
    }
}
