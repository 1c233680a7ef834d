/*
 * Keeps an activity's action-mode window, sub-decor, popup, view, fade animator and current mode
 * in public fields that other classes read and change. The back-callback flag is derived from
 * whether a mode is set.
 */
package appcompat;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import actionmode.SupportActionMode;
import viewcompat.ViewPropertyAnimatorCompat;

/** An activity's action-mode state. */
public final class CompatDelegate {
    public final Window window;
    public final ViewGroup subDecor;
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public View actionModeView;
    public ViewPropertyAnimatorCompat fadeAnim;
    public SupportActionMode actionMode;
    /** Back ends the action mode while one is shown. */
    public boolean backCallbackEnabled;

    public CompatDelegate(Window window, ViewGroup subDecor) {
        this.window = window;
        this.subDecor = subDecor;
    }

    /**
     * Call this after setting or clearing actionMode so that the flag keeps matching it.
     */
    public void updateBackCallbackState() {
        backCallbackEnabled = actionMode != null;
    }
}
