/*
 * Holds fixed values for the content a view receives, given either directly or read from a
 * ContentInfoImpl's platform info. The second constructor reads the clip, source, flags, link and
 * extras from impl.info in that order.
 */
package app.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import app.content.ContentInfoImpl;

/** Content passed to a view: clip, source (2 = input method), flags, link and extras. */
public final class ContentData {
    public final ClipData clip;
    public final int source;
    public final int flags;
    public final Uri linkUri;
    public final Bundle extras;

    public ContentData(ClipData clip, int source, int flags, Uri linkUri, Bundle extras) {
        this.clip = clip;
        this.source = source;
        this.flags = flags;
        this.linkUri = linkUri;
        this.extras = extras;
    }

    public ContentData(ContentInfoImpl impl) {
        // Throws NullPointerException if impl or impl.info is null.
        this(impl.info.getClip(), impl.info.getSource(), impl.info.getFlags(), impl.info.getLinkUri(), impl.info.getExtras());
    }
}
