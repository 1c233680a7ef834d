/*
 * Holds a lazily set main-thread Handler guarded by a lock object, a fixed pool of four threads,
 * and a factory for asynchronous Handlers.
 */
package app.threads;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.compat.HandlerApi28;

import app.executor.TaskExecutor;

public final class ThreadHandlers extends TaskExecutor {

    /**
     * Null until the first post through MainThreadPoster. It is volatile so the unlocked null
     * check sees a completed write.
     */
    public volatile Handler mainHandler;

    public final Object lock = new Object();

    /**
     * Pool of four threads made by PoolThreadFactory.
     */
    public final ExecutorService executor =
            Executors.newFixedThreadPool(4, new app.factory.PoolThreadFactory(1));

    public static Handler createHandler(Looper looper) {
        // From API 28 the handler comes from HandlerApi28.createAsync. On earlier versions the
        // hidden (Looper, Callback, boolean) constructor is reached by reflection with async set
        // to true. If that fails, the code falls back to a plain synchronous Handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return HandlerApi28.createAsync(looper);
        } else {
            try {
                Constructor<Handler> constructor =
                        Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
                // Async messages are not held back by the looper's synchronization barriers.
                return constructor.newInstance(looper, null, true);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException ignored) {
                // The async constructor is not available, fall back to a regular Handler.
            } catch (InvocationTargetException e) {
                // Received an unexpected exception, just fall back to a regular Handler.
            }

            return new Handler(looper);
        }
    }

}
