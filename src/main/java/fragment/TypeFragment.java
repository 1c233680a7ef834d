/*
 * Requests page 1 of a category as soon as its view exists, through a site view model. It then
 * turns each list of videos it is given into rows appended to the grid's adapter. Each group
 * becomes a ListRow with its own adapter and a presenter of the given style.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ListRow;

import com.fongmi.android.tv.bean.Style;
import com.fongmi.android.tv.databinding.PageBinding;
import com.fongmi.android.tv.model.SiteViewModel;
import com.lanlu.yingshi.ds.R;

import java.util.List;

import app.handler.ActionHandler;
import collect.Lists;
import config.VodConfigHolder;
import layout.ColumnUtil;
import presenter.VodPresenter;
import rows.ObjectListAdapter;

/** One category of the home site, loaded page by page: rows of cards, or in the list style one card a line. */
public final class TypeFragment extends Fragment {
    public final Paging paging = new Paging();
    /**
     * Must hold typeId and key before the view is created, since onCreateView requests page 1 with
     * them at once.
     */
    public final Bundle args = new Bundle();
    public final ObjectListAdapter adapter = new ObjectListAdapter(new VodPresenter(this, Style.list()));
    public PageBinding binding;
    private final SiteViewModel model = new SiteViewModel(new ActionHandler(this, 0));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new PageBinding(inflater, R.layout.fragment_page, container);
        binding.grid.setAdapter(adapter);
        getVideo(args.getString("typeId"), "1");
        return binding.root;
    }

    public void addVideo(List vods, Style style) {
        // Each group from partitioning by the style's column count becomes one row.
        for (List row : Lists.partition(ColumnUtil.getColumn(style), vods)) {
            ObjectListAdapter rowAdapter = new ObjectListAdapter(new VodPresenter(this, style));
            rowAdapter.setItems(row, null);
            adapter.add(new ListRow(rowAdapter));
        }
    }

    public void getVideo(String typeId, String page) {
        // typeId 5 and page "2" give the query ac=videolist&t=5&pg=2, sent to the site stored
        // under the args key.
        model.fetch(VodConfigHolder.INSTANCE.getSite(args.getString("key")), "ac=videolist&t=" + typeId + "&pg=" + page);
    }
}
