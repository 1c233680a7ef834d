/*
 * Hosts the search-results pager. onCreate inflates the pager layout, makes its root the content
 * view and gives the pager an adapter that builds a VodListFragment for each position. The collect
 * adapter and the search controller are public fields, created with the activity for other code to
 * reach, and getPager exposes the pager the same way.
 */
package com.fongmi.android.tv.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fongmi.android.tv.databinding.PageBinding;
import com.fongmi.android.tv.model.SiteViewModel;
import com.fongmi.android.tv.ui.custom.CustomViewPager;
import com.lanlu.yingshi.ds.R;

import app.handler.ActionHandler;
import fragment.VodListFragment;
import rows.ObjectListAdapter;

/** Search results: one Collect per answering site, page 0 lists them all. */
public class CollectActivity extends FragmentActivity {
    public final ObjectListAdapter collectAdapter = new ObjectListAdapter(null);
    public final SiteViewModel searchController = new SiteViewModel(new ActionHandler(this, 13));
    private PageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new PageBinding(getLayoutInflater(), R.layout.activity_pager, null);
        setContentView(binding.root);
        // The 1 passed as behavior is FragmentPagerAdapter's
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: only the page on screen is resumed.
        binding.pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), 1) {
            @Override
            public Fragment getItem(int position) {
                // A fresh fragment on each call; FragmentPagerAdapter calls getItem only when no
                // fragment for that position is attached yet, so pages are not rebuilt on every
                // swipe.
                return new VodListFragment();
            }
        });
    }

    public CustomViewPager getPager() {
        return binding.pager;
    }
}
