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
import provider.FontHelper;

public class oOoOoO0oOoO0OoOo_2 {
    public final Object oOoO0OoO0oOo0oOo = new Object();
    public LoadCallback OoOoO0o0oO0O0O0O;
    public final FontHelper oOo0oO0o0O0O0Oo0 = new FontHelper();
    public final Context OoOoO0O0o0oOoO0O;
    private final String authority;
    private final String query;

    public oOoOoO0oOoO0OoOo_2(Context context, String authority, String query) {
        OoOoO0O0o0oOoO0O = context;
        this.authority = authority;
        this.query = query;
    }

    public void load(LoadCallback callback) {
        OoOoO0o0oO0O0O0O = callback;
        new Thread(new TaskRunnable(this, 19)).start();
    }

    /** The font the provider gives for the query; result code 1 when it gives none. */
    public FontEntry oOoOoOo0O0O0oO0o() {
        Uri uri = new Uri.Builder().scheme("content").authority(authority).build();
        CallbackAdapter client = new CallbackAdapter(OoOoO0O0o0oOoO0O.getContentResolver().acquireUnstableContentProviderClient(authority));
        try (Cursor cursor = client.queryContent(uri, new String[]{"file_id", "result_code"}, new String[]{query})) {
            if (cursor == null || !cursor.moveToFirst()) return new FontEntry(null, 1);
            return new FontEntry(ContentUris.withAppendedId(uri.buildUpon().appendPath("file").build(), cursor.getLong(0)), cursor.getInt(1));
        } finally {
            client.close();
        }
    }

    /** Drops the callback. */
    public void oOo0oOo0Oo0oO0Oo() {
        synchronized (oOoO0OoO0oOo0oOo) {
            OoOoO0o0oO0O0O0O = null;
        }
    }
}
