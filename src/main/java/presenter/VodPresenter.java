package presenter;

import androidx.fragment.app.Fragment;

import com.fongmi.android.tv.bean.Style;

public final class VodPresenter {
    public final Fragment fragment;
    public final Style style;

    public VodPresenter(Fragment fragment, Style style) {
        this.fragment = fragment;
        this.style = style;
    }
}
