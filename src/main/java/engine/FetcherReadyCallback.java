package engine;

import com.bumptech.glide.load.data.oOoOoOo0O0O0oO0o_2;

import encoding.Key;

public interface FetcherReadyCallback {
    void onDataFetcherFailed(Key attemptedKey, Exception e, oOoOoOo0O0O0oO0o_2 fetcher, int source);

    /** Runs the job again; reason 2: to cache the data. */
    void reschedule(int reason);

    void onDataFetcherReady(Key sourceKey, Object data, oOoOoOo0O0O0oO0o_2 fetcher, int source, Key attemptedKey);
}
