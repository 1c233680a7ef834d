package engine;

import com.bumptech.glide.load.data.DataFetcher;

import encoding.Key;

public interface FetcherReadyCallback {
    /**
     * source takes the kinds listed in DiskCacheStrategy, 0 local to 4 memory cache.
     */
    void onDataFetcherFailed(Key attemptedKey, Exception e, DataFetcher fetcher, int source);

    /** Runs the job again; reason 2: to cache the data. */
    void reschedule(int reason);

    void onDataFetcherReady(Key sourceKey, Object data, DataFetcher fetcher, int source, Key attemptedKey);
}
