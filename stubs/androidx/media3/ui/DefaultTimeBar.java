// Stand-in for Media3 DefaultTimeBar: left and right keys scrub; scrubbing stops a second after the last key.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import app.task.TaskRunnable;

public class DefaultTimeBar extends View {
    /** ms to stop scrubbing after the last key. */
    public static final int OoO0oOo0Oo0oOo0o = 1000;
    public boolean scrubbing;
    private final Runnable stopScrubbing = new TaskRunnable(this, 13);

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) return super.onKeyDown(keyCode, event);
        scrubbing = true;
        removeCallbacks(stopScrubbing);
        postDelayed(stopScrubbing, OoO0oOo0Oo0oOo0o);
        return true;
    }

    public void oOoOoOo0O0O0oO0o(boolean canceled) {
        scrubbing = false;
    }
}
