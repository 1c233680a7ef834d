// Stand-in for AndroidX SavedStateRegistryController: keeps the state restored into its registry.
package androidx.savedstate;

import android.os.Bundle;

public class SavedStateRegistryController {
    public Bundle restoredState;

    public void performRestore(Bundle state) {
        restoredState = state;
    }
}
