/*
 * Receives content that an input method commits, along with its flags and option bundle.
 */
package inputmethod;

import android.os.Bundle;

import inputcontent.ContentInfoWrapper;

public interface OnCommitContentListener {
    boolean onCommitContent(ContentInfoWrapper inputContentInfo, int flags, Bundle opts);
}
