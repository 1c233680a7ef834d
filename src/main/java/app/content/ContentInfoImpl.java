package app.content;

import android.view.ContentInfo;

/** The platform content info (API 31) behind a ContentData. */
public final class ContentInfoImpl {
    /**
     * Needs API 31, the level that added ContentInfo.
     */
    public final ContentInfo info;

    public ContentInfoImpl(ContentInfo info) {
        this.info = info;
    }
}
