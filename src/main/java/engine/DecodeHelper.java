/*
 * Carries the disk cache strategy used while decoding.
 */
package engine;

public final class DecodeHelper {
    public DiskCacheStrategy diskCacheStrategy;
}
