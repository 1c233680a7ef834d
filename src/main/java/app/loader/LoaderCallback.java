/*
 * Receives a loader's task events with elapsed and duration times; onLoadError returns the
 * LoadErrorAction that decides what follows, such as Loader.ABORT.
 */
package app.loader;

import java.io.IOException;

public interface LoaderCallback {
    LoadErrorAction onLoadError(Loadable loadable, long elapsedMs, long durationMs, IOException error, int errorCount);

    void onLoadStarted(Loadable loadable, long elapsedMs, long durationMs, int retryCount);

    void onLoadCanceled(Loadable loadable, long elapsedMs, long durationMs, boolean released);

    void onLoadFinished(Loadable loadable, long elapsedMs, long durationMs);
}
