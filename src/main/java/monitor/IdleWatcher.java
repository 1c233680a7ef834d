package monitor;

import android.media.MediaPlayer;

import com.fongmi.android.tv.App;

import app.task.TaskRunnable;

/** Resets the player once it has been idle five minutes. */
public final class IdleWatcher {
    public final MediaPlayer session;
    public long elapsedMs;

    public IdleWatcher(MediaPlayer session) {
        this.session = session;
    }

    /** Counts idle time, checked on the main thread. */
    public void idle(long ms) {
        // Adds up across calls and is not reset here. Each call posts a new check.
        elapsedMs += ms;
        App.post(new TaskRunnable(this, 28));
    }
}
