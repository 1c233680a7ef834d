// Stand-in for AndroidX FragmentPagerAdapter: one fragment per page, kept in the FragmentManager.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    private final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager, int behavior) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    public Object instantiateItem(ViewGroup container, int position) {
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = manager.fragments.get(tag);
        if (fragment == null) {
            manager.fragments.put(tag, fragment = getItem(position));
            // Builds the view at once, with no transaction or lifecycle, unlike AndroidX.
            View view = fragment.view = fragment.onCreateView(LayoutInflater.from(container.getContext()), container, null);
            if (view != null) container.addView(view);
        }
        return fragment;
    }

    /**
     * Does nothing here; PagerAdapter notifies its pager.
     */
    public void notifyDataSetChanged() {
    }
}
