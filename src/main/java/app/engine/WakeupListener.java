package app.engine;

import android.os.Handler;

/** Links the renderer to the playback loop: the loop idles while owner.sleeping; wake() runs it now. */
public final class WakeupListener {
    public final Loop owner = new Loop();
    private final Handler handler;
    private final Runnable work;

    public WakeupListener(Handler handler, Runnable work) {
        this.handler = handler;
        this.work = work;
    }

    public void wake() {
        // Clear sleeping before posting so the posted work does not idle again.
        owner.sleeping = false;
        handler.post(work);
    }

    public static final class Loop {
        public boolean sleeping;
    }
}
