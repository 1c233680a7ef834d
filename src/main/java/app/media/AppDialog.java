package app.media;

import android.app.Dialog;
import android.content.Context;

/** The dialog that DialogBuilder creates. */
public class AppDialog extends Dialog {
    /**
     * Behaves exactly like Dialog; only the type differs.
     */
    public AppDialog(Context context) {
        super(context);
    }
}
