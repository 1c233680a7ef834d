package app.media;

import android.database.Cursor;
import android.net.Uri;

/** A client of the fonts content provider. */
public interface ContentQuery {
    /**
     * projection picks the returned columns; the caller closes the returned cursor.
     */
    Cursor queryContent(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
