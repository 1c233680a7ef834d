/*
 * Builds the home screen. It sets up a type list whose first entry is the home label and a pager
 * whose pages come from HomePagerAdapter, then asks a SiteViewModel for the home content, passing
 * an ActionHandler tied to this activity. result holds the loaded content the pager adapter takes
 * types from, and getHomeFragment finds page 0's fragment through the pager adapter.
 */
package com.fongmi.android.tv.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.databinding.PageBinding;
import com.fongmi.android.tv.model.SiteViewModel;
import com.lanlu.yingshi.ds.R;

import app.handler.ActionHandler;
import fragment.HomeFragment;
import presenter.TypePresenter;
import rows.ObjectListAdapter;

public class HomeActivity extends FragmentActivity {
    public Result result;
    public final ObjectListAdapter typeAdapter = new ObjectListAdapter(new TypePresenter(this));
    public PageBinding binding;
    public HomePagerAdapter pageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new PageBinding(getLayoutInflater(), R.layout.activity_home, null);
        setContentView(binding.root);
        binding.type.setAdapter(typeAdapter);
        // Index 0 of the type list lines up with page 0 of the pager, the home page.
        typeAdapter.add(getString(R.string.home));
        // The adapter reads result when it builds any page past 0, so result must be set before
        // such a page is asked for.
        binding.pager.setAdapter(pageAdapter = new HomePagerAdapter(this, getSupportFragmentManager(), 1));
        new SiteViewModel(new ActionHandler(this, 15)).home();
    }

    public PageBinding getBinding() {
        // content is repointed on every call, so callers get the binding of the home fragment the
        // pager holds now.
        binding.content = getHomeFragment().binding;
        return binding;
    }

    public HomeFragment getHomeFragment() {
        // instantiateItem returns the fragment already attached at position 0 if there is one, and
        // otherwise creates it through getItem.
        return (HomeFragment) binding.pager.getAdapter().instantiateItem(binding.pager, 0);
    }
}
