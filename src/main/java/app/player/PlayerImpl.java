package app.player;

import android.view.Surface;

import app.analytics.PlayerHolder;
import app.dispatch2.ListenerSet;
import app.model.TaskCallback;
import app.subtitle.Pending;

public class PlayerImpl {
    public final ListenerSet player = new ListenerSet();
    public final PlayerHolder playerHolder = new PlayerHolder();
    /**
     * Null until onSurfaceReady is called.
     */
    public Surface surface;
    public TaskCallback request;
    public long position;

    /** Renders video into the surface from now on. */
    public void onSurfaceReady(Surface surface) {
        this.surface = surface;
    }

    /** Keeps the new video size and tells the listeners (event 25). */
    public void onProgress(TaskCallback size) {
        // request is updated before the message is sent, so a listener reading it sees the new
        // size.
        request = size;
        player.sendMessage(25, new Pending(size, 9));
    }
}
