/*
 * Pairs a source key with the Glide DataFetcher for it; both fields are final.
 */
package modelloader;

import com.bumptech.glide.load.data.DataFetcher;

import encoding.Key;

public final class LoadData {
    public final Key sourceKey;
    public final DataFetcher fetcher;

    public LoadData(Key sourceKey, DataFetcher fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
