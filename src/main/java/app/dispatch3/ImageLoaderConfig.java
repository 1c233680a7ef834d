package app.dispatch3;

import util.ToastUtil;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ImageLoaderConfig {
    public static volatile ToastUtil cacheConfig;

    static {
        // Built once per class load; volatile makes the assigned config visible to every thread.
        ToastUtil config = new ToastUtil(23, false);
        new ConcurrentHashMap<>();
        cacheConfig = config;
    }
}
