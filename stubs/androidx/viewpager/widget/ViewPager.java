// Stand-in for AndroidX ViewPager: shows only its current page (page 0 when an adapter is set), made by the adapter when first shown.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

public class ViewPager extends FrameLayout {
    private FragmentPagerAdapter adapter;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    /**
     * Throws when no adapter is set, whereas ViewPager ignores the call.
     */
    public void setCurrentItem(int item) {
        View page = ((Fragment) adapter.instantiateItem(this, item)).getView();
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(getChildAt(i) == page ? VISIBLE : GONE);
    }
}
