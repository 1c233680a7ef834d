package viewcompat;

import android.os.Build;

import app.content.ContentInfoImpl;
import app.view.ContentData;
import widget.ContentReceiverView;

public final class ContentCompat {
    /** Gives the payload to the view and returns what it left, null when it took everything. Before API 31 views take nothing. */
    public static ContentData performReceiveContent(ContentReceiverView view, ContentData payload) {
        // The platform ContentInfo exists only from API 31, so below that the whole payload is
        // handed back as not taken.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return payload;
        android.view.ContentInfo rest = view.performReceiveContent(new android.view.ContentInfo.Builder(payload.clip, payload.source).setFlags(payload.flags).setLinkUri(payload.linkUri).setExtras(payload.extras).build());
        return rest == null ? null : new ContentData(new ContentInfoImpl(rest));
    }
}
