package modelloader;

import com.bumptech.glide.load.data.oOoOoOo0O0O0oO0o_2;

import encoding.Key;

public final class LoadData {
    public final Key sourceKey;
    public final oOoOoOo0O0O0oO0o_2 fetcher;

    public LoadData(Key sourceKey, oOoOoOo0O0O0oO0o_2 fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
