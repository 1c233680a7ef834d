/*
 * Wraps a replaceable Handler; post returns the Handler's result, which is false if the runnable
 * was not queued.
 */
package app.dispatch2;

import android.os.Handler;

public class ThreadHandler {
    public Handler handler;

    public ThreadHandler(Handler handler) {
        this.handler = handler;
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
