// Stand-in for Media3's SubtitleView.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain View; Media3's is FrameLayout.
 */
public class SubtitleView extends View {
    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
