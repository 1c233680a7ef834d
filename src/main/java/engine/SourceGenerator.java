/*
 * Keeps a callback and a decode helper, plus fields set during loading: load data, a data cache
 * key and the data to cache.
 */
package engine;

import modelloader.LoadData;

/** Loads source data for a job. */
public final class SourceGenerator {
    public final DecodeHelper helper = new DecodeHelper();
    public final FetcherReadyCallback callback;
    public LoadData loadData;
    public DataCacheKey originalKey;
    public Object dataToCache;

    public SourceGenerator(FetcherReadyCallback callback) {
        this.callback = callback;
    }
}
