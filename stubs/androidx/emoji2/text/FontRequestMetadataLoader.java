// Stand-in for AndroidX emoji2's FontRequestMetadataLoader: fetches the emoji font from a fonts provider on its own thread.
package androidx.emoji2.text;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.media.CallbackAdapter;
import app.task.TaskRunnable;
import font.FontEntry;
import loader.LoadCallback;

public class FontRequestMetadataLoader {
    public final Object lock = new Object();
    public LoadCallback callback;
    public final Context context;
    private final String authority;
    private final String query;

    public FontRequestMetadataLoader(Context context, String authority, String query) {
        this.context = context;
        this.authority = authority;
        this.query = query;
    }

    public void load(LoadCallback callback) {
        this.callback = callback;
        new Thread(new TaskRunnable(this, 19)).start();
    }

    /** The font the provider gives for the query; result code 1 when it gives none. */
    public FontEntry retrieveFontInfo() {
        Uri uri = new Uri.Builder().scheme("content").authority(authority).build();
        CallbackAdapter client = new CallbackAdapter(context.getContentResolver().acquireUnstableContentProviderClient(authority));
        try (Cursor cursor = client.queryContent(uri, new String[]{"file_id", "result_code"}, new String[]{query})) {
            if (cursor == null || !cursor.moveToFirst()) return new FontEntry(null, 1);
            return new FontEntry(ContentUris.withAppendedId(uri.buildUpon().appendPath("file").build(), cursor.getLong(0)), cursor.getInt(1));
        } finally {
            client.close();
        }
    }

    /** Drops the callback. */
    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
