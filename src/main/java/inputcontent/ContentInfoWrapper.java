/*
 * Wraps the framework's InputContentInfo in an InputContentInfoImpl, which is held as a plain
 * Object.
 */
package inputcontent;

import android.view.inputmethod.InputContentInfo;

import contentimpl.InputContentInfoImpl;

/** The content an input method commits. */
public final class ContentInfoWrapper {
    public Object impl;

    public ContentInfoWrapper(InputContentInfo info) {
        impl = new InputContentInfoImpl(info);
    }
}
