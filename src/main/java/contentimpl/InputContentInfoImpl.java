/*
 * Wraps a platform InputContentInfo and hands each call straight to it.
 */
package contentimpl;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** The content an input method commits, over the platform InputContentInfo. */
public class InputContentInfoImpl {
    private final InputContentInfo info;

    public InputContentInfoImpl(InputContentInfo info) {
        this.info = info;
    }

    /**
     * The platform call grants this app temporary read access to the content URI.
     */
    public void requestPermission() {
        info.requestPermission();
    }

    /**
     * Typed as Object, so callers cast it back to InputContentInfo.
     */
    public Object getInputContentInfo() {
        return info;
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri getContentUri() {
        return info.getContentUri();
    }

    public Uri getLinkUri() {
        return info.getLinkUri();
    }
}
