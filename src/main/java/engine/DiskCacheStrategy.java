package engine;

/** Source kinds: 0 local, 1 remote, 2 data disk cache, 3 resource disk cache, 4 memory cache. */
public final class DiskCacheStrategy {
    private final int cacheableSources;

    /** Bit n set: data from source kind n goes to the disk cache. */
    public DiskCacheStrategy(int cacheableSources) {
        this.cacheableSources = cacheableSources;
    }

    public boolean isDataCacheable(int source) {
        // For example, 0b10 caches only remote data (source 1). The shift uses only the low five
        // bits of source.
        return (cacheableSources >> source & 1) != 0;
    }
}
