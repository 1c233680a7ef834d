/*
 * Builds the home pager's fragments; each type page gets the home site's key, the type id read
 * from the activity's result, and a fresh Style.
 */
package com.fongmi.android.tv.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fongmi.android.tv.bean.Style;

import config.VodConfigHolder;
import fragment.HomeFragment;
import fragment.TypeFragment;

/** Page 0 is the home page, page n the category of the n-th type. */
public final class HomePagerAdapter extends FragmentPagerAdapter {
    private final HomeActivity activity;

    public HomePagerAdapter(HomeActivity activity, FragmentManager manager, int behavior) {
        super(manager, behavior);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) return new HomeFragment();
        TypeFragment fragment = new TypeFragment();
        fragment.args.putString("key", VodConfigHolder.INSTANCE.getHome().getKey());
        // Page n reads type n - 1, since page 0 is home: position 3 gives the third type, at index
        // 2. result must already hold the types.
        fragment.args.putString("typeId", activity.result.getTypes().get(position - 1).getTypeId());
        fragment.args.putParcelable("style", new Style());
        return fragment;
    }
}
