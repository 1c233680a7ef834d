/*
 * Creates and shows a dialog whose only view is a title reading the restore string.
 */
package dialog;

import android.app.Activity;
import android.widget.TextView;

import com.lanlu.yingshi.ds.R;

import app.dialog.DialogBuilder;
import app.media.AppDialog;

/** Shows a dialog titled "restore". */
public final class RestoreDialog {
    public static AppDialog show(Activity activity) {
        TextView title = new TextView(activity);
        title.setText(R.string.restore);
        AppDialog dialog = new DialogBuilder(activity).setView(title).create();
        // Shown before it is returned, so callers get a dialog already on screen that they can
        // dismiss.
        dialog.show();
        return dialog;
    }
}
