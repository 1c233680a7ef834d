package presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fongmi.android.tv.bean.Class;
import com.fongmi.android.tv.ui.activity.HomeActivity;

import rows.ObjectListAdapter;

/** An item of the home screen's type bar: "Home", then each type's name; choosing item n shows page n. */
public final class TypePresenter extends ObjectListAdapter.Presenter {
    private final HomeActivity activity;

    public TypePresenter(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // Width wraps the text, so each type's name sets its own tile width.
        return VodPresenter.tile(parent, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Items that aren't a Class, such as the leading "Home", show their toString().
     */
    @Override
    public void onBind(View view, Object item, int position) {
        ((TextView) view).setText(item instanceof Class ? ((Class) item).getTypeName() : item.toString());
        // Captures the bound position, so item order must match the pager's page order.
        view.setOnClickListener(v -> activity.binding.pager.setCurrentItem(position));
    }
}
