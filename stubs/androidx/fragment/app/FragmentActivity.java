// Stand-in for AndroidX FragmentActivity.
package androidx.fragment.app;

import app.base.BaseActivity;

public class FragmentActivity extends BaseActivity {
    /**
     * Holds only tagged fragments, no transactions.
     */
    private final FragmentManager manager = new FragmentManager();

    public FragmentManager getSupportFragmentManager() {
        return manager;
    }
}
