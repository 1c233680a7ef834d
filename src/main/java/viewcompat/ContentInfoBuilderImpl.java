/*
 * Collects a clip, source, flags, link URI and extras, then hands them to a new ContentData in
 * buildInfo. Each setter overwrites the value set before.
 */
package viewcompat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import app.view.ContentData;
import app.view.ContentInfoBuilder;

/** Builds content info before API 31; from 31 CallbackAdapter wraps the platform builder. */
public class ContentInfoBuilderImpl implements ContentInfoBuilder {
    /**
     * Clip and source are public fields assigned directly, while the other three go through the
     * interface setters.
     */
    public ClipData clip;
    public int source;
    private int flags;
    private Uri linkUri;
    private Bundle extras;

    @Override
    public void setUri(Uri uri) {
        linkUri = uri;
    }

    @Override
    public void applyExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public void applyFlags(int flags) {
        this.flags = flags;
    }

    @Override
    public ContentData buildInfo() {
        // Any field never set goes in at its default: flags 0, linkUri and extras null.
        return new ContentData(clip, source, flags, linkUri, extras);
    }
}
