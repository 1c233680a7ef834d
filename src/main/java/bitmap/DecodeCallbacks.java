package bitmap;

import android.graphics.Bitmap;

import pool.BitmapPool;

/**
 * Decoding hooks: resetLength is called before onBitmapResult.
 */
public interface DecodeCallbacks {
    /** Before the bounds are read. */
    void resetLength();

    /** After decoding. */
    void onBitmapResult(Bitmap result, BitmapPool source);
}
