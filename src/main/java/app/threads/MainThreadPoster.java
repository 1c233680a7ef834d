/*
 * Provides a lazily created, process-wide instance that posts runnables to the main thread through
 * a Handler built on first use.
 */
package app.threads;

import android.os.Looper;

import app.lambdas.ExecutorLambda;

import app.executor.TaskExecutor;

public final class MainThreadPoster extends TaskExecutor {

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile MainThreadPoster instance;

    public final ThreadHandlers handlerHolder = new ThreadHandlers();

    public static final ExecutorLambda threadPool = new ExecutorLambda(2);

    public static MainThreadPoster getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (MainThreadPoster.class) {
            if (instance == null) {
                instance = new MainThreadPoster();
            }
        }

        return instance;
    }

    /**
     * The main-looper handler is created once under the holder's lock, then reused for every post.
     * The second null check stops two racing threads from each creating one.
     */
    public final void postToMainThread(Runnable runnable) {
        ThreadHandlers holder = handlerHolder;
        if (holder.mainHandler == null) {
            synchronized (holder.lock) {
                if (holder.mainHandler == null) {
                    holder.mainHandler = ThreadHandlers.createHandler(Looper.getMainLooper());
                }
            }
        }
        holder.mainHandler.post(runnable);
    }

}
