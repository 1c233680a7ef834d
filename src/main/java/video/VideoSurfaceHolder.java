package video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.fongmi.android.tv.App;

import java.util.concurrent.CopyOnWriteArrayList;

import app.player.SurfaceListener;
import app.task.TaskRunnable;

/** The GL video surface: its texture, the Surface on it and the players told about it. */
public class VideoSurfaceHolder {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    /**
     * Copy-on-write: an iteration in progress stays valid while listeners are added or removed.
     */
    public final CopyOnWriteArrayList<SurfaceListener> listeners = new CopyOnWriteArrayList<>();

    /** The view left its window: the players let go of the surface and it is freed, on the main thread. */
    public void release() {
        // Posted rather than run inline; the task does the release later.
        App.post(new TaskRunnable(this, 1));
    }
}
