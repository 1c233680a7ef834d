// Stand-in for AndroidX FragmentViewLifecycleOwner: restores the view's saved state when first set up.
package androidx.fragment.app;

import androidx.savedstate.SavedStateRegistryController;

public class oOoOo0Oo0OoOo0Oo_2 {
    public final SavedStateRegistryController oOoOoOo0oO0oO0o0 = new SavedStateRegistryController();
    private Runnable restoreViewState;

    public oOoOo0Oo0OoOo0Oo_2(Runnable restoreViewState) {
        this.restoreViewState = restoreViewState;
    }

    public void initialize() {
        Runnable restore = restoreViewState;
        restoreViewState = null;
        if (restore != null) restore.run();
    }
}
