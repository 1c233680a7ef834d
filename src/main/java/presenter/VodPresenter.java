/*
 * Builds the video cards for a row. onCreateView asks the tile helper for a focusable tile about
 * 150 dp wide, then sets its minimum height to half that width. onBind writes the video's name
 * onto that tile. tile itself sets the margins, padding, centred white text and the selector
 * background.
 */
package presenter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fongmi.android.tv.bean.Style;
import com.fongmi.android.tv.bean.Vod;
import com.lanlu.yingshi.ds.R;

import rows.ObjectListAdapter;

/** A video's card: its name on a tile that shows when it has the focus. */
public final class VodPresenter extends ObjectListAdapter.Presenter {
    public final Fragment fragment;
    public final Style style;

    public VodPresenter(Fragment fragment, Style style) {
        this.fragment = fragment;
        this.style = style;
    }

    /** A focusable tile of the given width (px or a LayoutParams constant), white text on the item background. */
    static TextView tile(ViewGroup parent, int width) {
        TextView tile = new TextView(parent.getContext());
        // Four density-independent pixels: on a 2.0-density screen the margin is 8 px and the
        // padding 24 px.
        int margin = (int) (4 * parent.getResources().getDisplayMetrics().density);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        tile.setLayoutParams(params);
        tile.setPadding(3 * margin, 3 * margin, 3 * margin, 3 * margin);
        tile.setGravity(Gravity.CENTER);
        tile.setTextColor(Color.WHITE);
        tile.setBackgroundResource(R.drawable.selector_item);
        tile.setFocusable(true);
        return tile;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        TextView card = tile(parent, (int) (150 * parent.getResources().getDisplayMetrics().density));
        // Reads back the width just placed in the params. For example, 150 dp on a 2.0-density
        // screen is 300 px, so the card is at least 150 px tall.
        card.setMinHeight(card.getLayoutParams().width / 2);
        return card;
    }

    /**
     * The item must be a Vod and the view the TextView from onCreateView, or a cast throws
     * ClassCastException.
     */
    @Override
    public void onBind(View view, Object item, int position) {
        ((TextView) view).setText(((Vod) item).getVodName());
    }
}
