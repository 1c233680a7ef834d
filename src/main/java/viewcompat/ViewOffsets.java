/*
 * Reads a view's elevation and returns it as the offset.
 */
package viewcompat;

import android.view.View;

public final class ViewOffsets {
    public static float getOffset(View view) {
        return view.getElevation();
    }
}
