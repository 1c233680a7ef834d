/*
 * Wraps a ViewPropertyAnimator. alpha and setListener forward to it and return this so calls can
 * be chained, and cancel stops the running animation.
 */
package viewcompat;

import android.animation.Animator;
import android.view.ViewPropertyAnimator;

public final class ViewPropertyAnimatorCompat {
    private final ViewPropertyAnimator animator;

    public ViewPropertyAnimatorCompat(ViewPropertyAnimator animator) {
        this.animator = animator;
    }

    public void cancel() {
        animator.cancel();
    }

    public ViewPropertyAnimatorCompat alpha(float value) {
        animator.alpha(value);
        return this;
    }

    public ViewPropertyAnimatorCompat setListener(Animator.AnimatorListener listener) {
        animator.setListener(listener);
        return this;
    }
}
