// Stand-in for Media3 DefaultTimeBar: a view that knows whether it is scrubbing.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DefaultTimeBar extends View {
    public boolean scrubbing;

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Notifies no scrub listeners, unlike Media3.
     */
    public void stopScrubbing(boolean canceled) {
        scrubbing = false;
    }
}
