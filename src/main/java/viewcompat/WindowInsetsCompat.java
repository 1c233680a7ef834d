/*
 * Wraps a platform WindowInsets and forwards the system-window inset getters to it.
 * replaceSystemWindowInsets wraps the new platform copy in a new wrapper and leaves this one
 * untouched.
 */
package viewcompat;

import android.view.WindowInsets;

public final class WindowInsetsCompat {
    public final WindowInsets insets;
    public final Impl impl = new Impl();

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    /**
     * An inner class, so isConsumed reads the enclosing wrapper's insets; it has no state of its
     * own.
     */
    public final class Impl {
        public boolean isConsumed() {
            return insets.isConsumed();
        }
    }

    public int getSystemWindowInsetLeft() {
        return insets.getSystemWindowInsetLeft();
    }

    public int getSystemWindowInsetTop() {
        return insets.getSystemWindowInsetTop();
    }

    public int getSystemWindowInsetRight() {
        return insets.getSystemWindowInsetRight();
    }

    public int getSystemWindowInsetBottom() {
        return insets.getSystemWindowInsetBottom();
    }

    public WindowInsetsCompat replaceSystemWindowInsets(int left, int top, int right, int bottom) {
        return new WindowInsetsCompat(insets.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
