/*
 * Holds one shared ToastUtil instance, created once by the static initializer.
 */
package app.dispatch3;

import util.ToastUtil;

public abstract class ImageLoaderConfig {
    public static volatile ToastUtil cacheConfig;

    static {
        cacheConfig = new ToastUtil(23, false);
    }
}
