// Stand-in for AndroidX ComponentActivity: its menu host asks it to build the options menu again.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
    public static void invalidateMenu(ComponentActivity activity) {
        activity.invalidateOptionsMenu();
    }
}
