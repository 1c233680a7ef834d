package app.input;

import android.widget.AutoCompleteTextView;
import android.widget.Checkable;

/** A dropdown field whose end icon shows whether its popup is open. */
public final class PopupStateHolder {
    public AutoCompleteTextView autoComplete;
    public Checkable icon;
    public boolean popupShown;

    public void updateIcon(boolean popupShown) {
        // Sets only the icon; popupShown is left to the caller.
        icon.setChecked(popupShown);
    }
}
