/*
 * Builds platform path interpolators, either from the two control points of a cubic curve running
 * from (0,0) to (1,1), or from a path.
 */
package easing;

import android.graphics.Path;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class EasingInterpolators {
    public static Interpolator create(float x1, float y1, float x2, float y2) {
        return new PathInterpolator(x1, y1, x2, y2);
    }

    public static Interpolator create(Path path) {
        return new PathInterpolator(path);
    }
}
