/*
 * When the fade animation ends, it hides the delegate's action-mode view. It then dismisses the
 * popup if there is one, or else asks the view's parent to re-apply insets. Finally it detaches
 * and drops the fade animator and requests insets on the sub-decor.
 */
package appcompat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.subtitle.dispatch.MultiRoleHolder;
import viewcompat.InsetsRequester;

/** Hides the action mode view once it has faded out. */
public final class FadeOutListener extends AnimatorListenerAdapter {
    private final MultiRoleHolder holder;

    public FadeOutListener(MultiRoleHolder holder, int kind) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The holder's secondary slot must hold the CompatDelegate, or this cast throws
        // ClassCastException.
        CompatDelegate delegate = (CompatDelegate) holder.secondary;
        delegate.actionModeView.setVisibility(View.GONE);
        if (delegate.actionModePopup != null) delegate.actionModePopup.dismiss();
        else if (delegate.actionModeView.getParent() instanceof View) InsetsRequester.requestApplyInsets((View) delegate.actionModeView.getParent());
        delegate.fadeAnim.setListener(null);
        delegate.fadeAnim = null;
        InsetsRequester.requestApplyInsets(delegate.subDecor);
    }
}
