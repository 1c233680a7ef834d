package timer;

import com.fongmi.android.tv.App;

import java.util.TimerTask;

import app.task.TaskRunnable;
import clock.ClockState;

/** One clock tick, shown on the main thread. */
public final class ClockTask extends TimerTask {
    public final ClockState state;

    public ClockTask(ClockState state) {
        this.state = state;
    }

    @Override
    public void run() {
        // Runs on the timer's thread, so the tick is handed over to the main thread.
        App.post(new TaskRunnable(this, 29));
    }
}
