package bitmap;

import android.graphics.Bitmap;

import engine.SimpleResource;
import pool.BitmapPool;

/** A bitmap that goes back to its pool once released. */
public final class BitmapResource extends SimpleResource {
    public final BitmapPool pool;

    public BitmapResource(Bitmap bitmap, BitmapPool pool) {
        super(bitmap);
        this.pool = pool;
    }
}
