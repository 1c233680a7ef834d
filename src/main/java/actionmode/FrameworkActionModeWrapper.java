/*
 * Presents a SupportActionMode through the platform ActionMode type. Every overridden setter and
 * getter, as well as invalidate and finish, forwards straight to the wrapped mode, so values read
 * back come from the support mode and the wrapper keeps no state beyond that reference. Code that
 * expects a framework ActionMode can therefore drive a support mode through this object.
 */
package actionmode;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/** The framework's view of a support action mode. */
public final class FrameworkActionModeWrapper extends ActionMode {
    /**
     * Every call is delegated here; nothing is read from the wrapper's own ActionMode base.
     */
    public final SupportActionMode mode;

    public FrameworkActionModeWrapper(SupportActionMode mode) {
        this.mode = mode;
    }

    @Override
    public void setTitle(CharSequence title) {
        mode.setTitle(title);
    }

    @Override
    public void setTitle(int resId) {
        mode.setTitle(resId);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        mode.setSubtitle(subtitle);
    }

    @Override
    public void setSubtitle(int resId) {
        mode.setSubtitle(resId);
    }

    @Override
    public void setCustomView(View view) {
        mode.setCustomView(view);
    }

    @Override
    public void invalidate() {
        mode.invalidate();
    }

    @Override
    public void finish() {
        mode.finish();
    }

    @Override
    public Menu getMenu() {
        return mode.getMenu();
    }

    @Override
    public CharSequence getTitle() {
        return mode.getTitle();
    }

    @Override
    public CharSequence getSubtitle() {
        return mode.getSubtitle();
    }

    @Override
    public View getCustomView() {
        return mode.getCustomView();
    }

    @Override
    public MenuInflater getMenuInflater() {
        return mode.getMenuInflater();
    }
}
