package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.slider.Slider;

import binding.ViewBinding;

/** A slider dialog's views; variant 0 buffer, 1 danmu alpha, 2 danmu line, 3 danmu size, 4 play speed, 5 press speed. */
public final class DialogBinding implements ViewBinding {
    /**
     * Selects which slider dialog these views serve; only 0 to 5 are named.
     */
    public final int variant;
    public final FrameLayout root;
    public final Slider slider;

    public DialogBinding(FrameLayout root, Slider slider, int variant) {
        this.variant = variant;
        this.root = root;
        this.slider = slider;
    }

    @Override
    public View getRoot() {
        // The same FrameLayout root serves every variant.
        return root;
    }
}
