// Stand-in for AndroidX ComponentActivity: its menu host asks it to build the options menu again.
package androidx.activity;

import android.app.Activity;

public class oOoO0OoO0oOo0oOo_2 extends Activity {
    public static void oOoOoOoOoOoOoO0o(oOoO0OoO0oOo0oOo_2 activity) {
        activity.invalidateOptionsMenu();
    }
}
