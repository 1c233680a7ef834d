/*
 * Encoding settings, defaulting to PNG at quality 90.
 */
package encoding;

import android.graphics.Bitmap;

public final class EncodeOptions {
    public Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
    public int quality = 90;
}
