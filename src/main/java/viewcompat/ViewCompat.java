/*
 * Each insets helper unwraps a WindowInsetsCompat, calls the matching View method and wraps the
 * result in a new WindowInsetsCompat. animate wraps the view's property animator in the same way.
 */
package viewcompat;

import android.view.View;

public final class ViewCompat {
    public static WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return new WindowInsetsCompat(v.onApplyWindowInsets(insets.insets));
    }

    public static WindowInsetsCompat dispatchApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return new WindowInsetsCompat(v.dispatchApplyWindowInsets(insets.insets));
    }

    public static ViewPropertyAnimatorCompat animate(View v) {
        return new ViewPropertyAnimatorCompat(v.animate());
    }
}
