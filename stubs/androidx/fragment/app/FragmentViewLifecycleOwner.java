// Stand-in for AndroidX FragmentViewLifecycleOwner: restores the view's saved state when first set up.
package androidx.fragment.app;

import androidx.savedstate.SavedStateRegistryController;

public class FragmentViewLifecycleOwner {
    public final SavedStateRegistryController savedStateRegistryController = new SavedStateRegistryController();
    private Runnable restoreViewState;

    public FragmentViewLifecycleOwner(Runnable restoreViewState) {
        this.restoreViewState = restoreViewState;
    }

    public void initialize() {
        Runnable restore = restoreViewState;
        restoreViewState = null;
        if (restore != null) restore.run();
    }
}
