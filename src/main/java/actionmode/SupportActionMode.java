package actionmode;

import android.view.ActionMode;

/** An action mode that the app runs itself. */
public abstract class SupportActionMode extends ActionMode {
}
