package files;

import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

public final class FileUtil {
    /** The file path of a picked uri; a storage document "primary:a/b" is a/b under the storage root. */
    public static String getPath(Uri uri) {
        // Other authorities return the uri's path as it is.
        if (!"com.android.externalstorage.documents".equals(uri.getAuthority())) return uri.getPath();
        String id = DocumentsContract.getDocumentId(uri);
        // Any volume name before ':' is dropped, so "primary:Music/a.mp3" becomes the storage root
        // plus "/Music/a.mp3".
        return Environment.getExternalStorageDirectory() + "/" + id.substring(id.indexOf(':') + 1);
    }
}
