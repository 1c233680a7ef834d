package bitmap;

import android.graphics.Bitmap;

import engine.SimpleResource;
import pool.BitmapPool;

/** A bitmap resource that also holds a bitmap pool. */
public final class BitmapResource extends SimpleResource {
    public final BitmapPool pool;

    /**
     * The bitmap goes to SimpleResource, and the pool is kept beside it.
     */
    public BitmapResource(Bitmap bitmap, BitmapPool pool) {
        super(bitmap);
        this.pool = pool;
    }
}
