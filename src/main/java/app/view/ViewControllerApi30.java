package app.view;

import android.view.View;

/** The keyboard controller of a view from API 30. */
public final class ViewControllerApi30 {
    public View view;

    public ViewControllerApi30(View view) {
        // The field is public and not final, so the view can be swapped later.
        this.view = view;
    }
}
