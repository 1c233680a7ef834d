package font;

import android.net.Uri;

/** A font from a fonts provider; result code 0 OK, 1 not found, 2 unavailable, 3 malformed. */
public final class FontEntry {
    public final Uri uri;
    /**
     * The uri is stored as given even when resultCode is not 0.
     */
    public final int resultCode;

    public FontEntry(Uri uri, int resultCode) {
        this.uri = uri;
        this.resultCode = resultCode;
    }
}
