/*
 * Keeps paging state and appends each batch of videos after the adapter's current items.
 */
package fragment;

import androidx.fragment.app.Fragment;

import java.util.List;

import rows.ObjectListAdapter;

public final class VodListFragment extends Fragment {
    public final Paging paging = new Paging();
    public final ObjectListAdapter adapter = new ObjectListAdapter(null);

    public void addVideo(List vods) {
        adapter.addAll(adapter.items.size(), vods);
    }
}
