/*
 * Writes a bitmap resource to a file by compressing it with Bitmap.compress.
 */
package bitmap;

import android.graphics.Bitmap;

import encoding.EncodeOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BitmapEncoder {
    /** Compresses the bitmap into file, in the options' format and quality. */
    public boolean encode(BitmapResource resource, File file, EncodeOptions options) {
        try (OutputStream out = new FileOutputStream(file)) {
            // The resource must hold a Bitmap. The result of compress is returned, and
            // try-with-resources closes the stream either way.
            return ((Bitmap) resource.get()).compress(options.format, options.quality, out);
        } catch (IOException e) {
            // A failure opening or closing the file returns false instead of throwing.
            return false;
        }
    }
}
