package app.subtitle;

import android.app.Activity;
import android.view.View;

import androidx.media3.ui.SubtitleView;

/** Puts a screen's subtitle view on or off. */
public class Builder {
    public SubtitleView view;
    public boolean enabled;

    public void attach(Activity activity) {
        // activity is unused; enabled alone decides, and GONE also frees the layout space.
        view.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
}
