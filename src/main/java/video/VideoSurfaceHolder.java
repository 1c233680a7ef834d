package video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.fongmi.android.tv.App;

import java.util.concurrent.CopyOnWriteArrayList;

import app.task.TaskRunnable;
import playback.SurfaceListener;

/** The surface a GL video view renders into, and the players that draw on it. */
public final class VideoSurfaceHolder {
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public final CopyOnWriteArrayList<SurfaceListener> listeners = new CopyOnWriteArrayList<>();

    /** The view left its window: the players let go of the surface and it is freed, on the main thread. */
    public void release() {
        App.post(new TaskRunnable(this, 1));
    }
}
