/*
 * Receives a view and its insets and returns the insets it produces.
 */
package app.view;

import android.view.View;

public interface InsetsListener {
    ViewInsets onApplyInsets(View view, ViewInsets insets);
}
