package inputcontent;

import android.content.ClipData;
import android.view.inputmethod.InputContentInfo;

import contentimpl.InputContentInfoImpl;
import viewcompat.ContentInfoBuilderImpl;

/** The content an input method commits (impl), and the builder of content info from API 31. */
public final class ContentInfoWrapper extends ContentInfoBuilderImpl {
    public Object impl;

    public ContentInfoWrapper(InputContentInfo info) {
        impl = new InputContentInfoImpl(info);
    }

    public ContentInfoWrapper(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }
}
