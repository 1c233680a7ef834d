package clock;

import app.task.TaskRunnable;
import timer.ClockTask;

public final class ClockController {
    private final ClockState state;

    public ClockController(ClockState state) {
        this.state = state;
    }

    /** Shows the time now, without waiting for the tick. */
    public void refresh() {
        // Runs one tick on the calling thread right away instead of on the timer.
        new TaskRunnable(new ClockTask(state), 29).run();
    }
}
