package viewcompat;

import android.os.Build;

import widget.ContentReceiverView;

public final class ContentCompat {
    /** Gives the payload to the view and returns what it left, null when it took everything. Before API 31 views take nothing. */
    public static ContentInfo performReceiveContent(ContentReceiverView view, ContentInfo payload) {
        if (Build.VERSION.SDK_INT < 31) return payload;
        android.view.ContentInfo rest = view.performReceiveContent(new android.view.ContentInfo.Builder(payload.clip, payload.source).setLinkUri(payload.linkUri).setExtras(payload.extras).build());
        return rest == null ? null : new ContentInfo(rest.getClip(), rest.getSource(), rest.getLinkUri(), rest.getExtras());
    }
}
