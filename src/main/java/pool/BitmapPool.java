/*
 * Keeps bitmaps in a public list; put only appends, so the same bitmap can be added twice.
 */
package pool;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/** Bitmaps kept for reuse. */
public final class BitmapPool {
    public final List<Bitmap> bitmaps = new ArrayList<>();

    public void put(Bitmap bitmap) {
        bitmaps.add(bitmap);
    }
}
