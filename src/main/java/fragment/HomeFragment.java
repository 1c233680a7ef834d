/*
 * Inflates the page layout and shows rowAdapter, built with a null presenter, in its grid;
 * getFixedRowCount always returns 0, and the adapter and binding are public fields.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fongmi.android.tv.databinding.PageBinding;
import com.lanlu.yingshi.ds.R;

import rows.ObjectListAdapter;

public final class HomeFragment extends Fragment {
    public final ObjectListAdapter rowAdapter = new ObjectListAdapter(null);
    public PageBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new PageBinding(inflater, R.layout.fragment_page, container);
        binding.grid.setAdapter(rowAdapter);
        return binding.root;
    }

    public int getFixedRowCount() {
        return 0;
    }
}
