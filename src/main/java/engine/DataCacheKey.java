package engine;

import encoding.Key;

/** The key of source data in the disk cache. */
public final class DataCacheKey implements Key {
    /**
     * The key of the source this data came from, kept as given.
     */
    public final Key sourceKey;

    public DataCacheKey(Key sourceKey) {
        this.sourceKey = sourceKey;
    }
}
