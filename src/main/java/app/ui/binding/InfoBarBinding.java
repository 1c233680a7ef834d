/*
 * Holds the child views (or, in one case, helper objects) of one of five layouts, and records in
 * variant which constructor built it; getRoot switches on variant to pick and cast the root. The
 * static bind method is the only factory shown: it finds seven required children under a given
 * view and produces the variant 3 form. Each constructor reuses the same field names for different
 * kinds of objects, so readers of a field must know the variant before casting it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import com.fongmi.android.tv.ui.custom.CustomEditText;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.fongmi.android.tv.ui.custom.CustomVerticalViewPager;
import com.fongmi.android.tv.ui.custom.CustomViewPager;
import com.lanlu.yingshi.ds.R;

import java.util.Objects;

import adapter.InfoBarAdapter;
import config.Config;
import controller.Controller;
import listener.GridListener;
import app.util.ThreadHolder;
import binding.ViewBinding;

/**
 * Fields are typed Object because, for example, adapter is an InfoBarAdapter in variant 4, an
 * ImageView in variant 2, a TextView in variants 1 and 3, and a CustomViewPager in variant 0.
 */
public final class InfoBarBinding implements ViewBinding {
    // Tells which layout this binding was created for.
    public final int variant;
    /**
     * Root view in variants 0, 1 and 2; in variant 3 it holds the title LinearLayout instead, and
     * in variant 4 it stays null, as do clockView, contentView and headerView.
     */
    public Object bindingRoot;
    public Object clockView;
    public Object contentView;
    public Object headerView;
    /**
     * The Controller in variant 4; the RelativeLayout root returned by getRoot in variant 3.
     */
    public final Object owner;
    public final Object gridListener;
    public final Object config;
    public final Object adapter;

    /**
     * The adapter and grid listener are handed this binding before owner and config are assigned,
     * so during their construction they see those fields unset; requireNonNull runs only after
     * both exist.
     */
    public InfoBarBinding(Controller owner) {
        this.variant = 4;
        this.adapter = new InfoBarAdapter(this);
        this.gridListener = new GridListener(this);
        this.owner = owner;
        Objects.requireNonNull(owner);
        // The config is cleared and disabled before being published to the field.
        Config config = new Config(26, false);
        config.data = null;
        config.extra = null;
        config.tag = null;
        config.payload = null;
        config.setEnabled(false);
        this.config = config;
    }

    public InfoBarBinding(LinearLayout bindingRoot, LinearLayout owner, ImageView clockView, ImageView adapter, ImageView config, CustomRecyclerView contentView, ImageView headerView, ImageView gridListener) {
        this.variant = 2;
        this.bindingRoot = bindingRoot;
        this.owner = owner;
        this.clockView = clockView;
        this.adapter = adapter;
        this.config = config;
        this.contentView = contentView;
        this.headerView = headerView;
        this.gridListener = gridListener;
    }

    /**
     * Variant 3, the form bind produces: owner is the RelativeLayout root and bindingRoot is the
     * title row inside it.
     */
    public InfoBarBinding(RelativeLayout owner, TextView contentView, TextView clockView, TextView adapter, ProgressBar config, TextView headerView, TextView gridListener, LinearLayout bindingRoot) {
        this.variant = 3;
        this.owner = owner;
        this.contentView = contentView;
        this.clockView = clockView;
        this.adapter = adapter;
        this.config = config;
        this.headerView = headerView;
        this.gridListener = gridListener;
        this.bindingRoot = bindingRoot;
    }

    public InfoBarBinding(LinearLayout bindingRoot, LinearLayout owner, CustomViewPager adapter, HorizontalGridView config, TextView contentView, LinearLayout clockView, CustomVerticalViewPager headerView, VerticalGridView gridListener) {
        this.variant = 0;
        this.bindingRoot = bindingRoot;
        this.owner = owner;
        this.adapter = adapter;
        this.config = config;
        this.contentView = contentView;
        this.clockView = clockView;
        this.headerView = headerView;
        this.gridListener = gridListener;
    }

    public InfoBarBinding(RelativeLayout bindingRoot, TextView contentView, ImageView owner, TextView clockView, TextView adapter, TextView config, TextView headerView, CustomEditText gridListener) {
        this.variant = 1;
        this.bindingRoot = bindingRoot;
        this.contentView = contentView;
        this.owner = owner;
        this.clockView = clockView;
        this.adapter = adapter;
        this.config = config;
        this.headerView = headerView;
        this.gridListener = gridListener;
    }

    /**
     * Children are looked up in a fixed order: clock, duration, netspeed, progress, size, title,
     * titleLayout. Before each lookup, id is set to the id about to be searched, so the first null
     * result leaves id naming that view; e.g. if clock and duration exist but netspeed does not,
     * the exception names netspeed.
     */
    public static InfoBarBinding bind(View view) {
        int id = R.id.clock;
        TextView clock = (TextView) ThreadHolder.findChildViewById(view, R.id.clock);
        if (clock != null) {
            id = R.id.duration;
            TextView duration = (TextView) ThreadHolder.findChildViewById(view, R.id.duration);
            if (duration != null) {
                id = R.id.netspeed;
                TextView netSpeed = (TextView) ThreadHolder.findChildViewById(view, R.id.netspeed);
                if (netSpeed != null) {
                    id = R.id.progress;
                    ProgressBar progress = (ProgressBar) ThreadHolder.findChildViewById(view, R.id.progress);
                    if (progress != null) {
                        id = R.id.size;
                        TextView size = (TextView) ThreadHolder.findChildViewById(view, R.id.size);
                        if (size != null) {
                            // The title id comes from the com.p2p resource class, not the app's
                            // own R.
                            id = com.p2p.R.id.title;
                            TextView title = (TextView) ThreadHolder.findChildViewById(view, com.p2p.R.id.title);
                            if (title != null) {
                                id = R.id.titleLayout;
                                LinearLayout titleLayout = (LinearLayout) ThreadHolder.findChildViewById(view, R.id.titleLayout);
                                if (titleLayout != null) {
                                    // The given view must itself be a RelativeLayout, or this cast
                                    // throws ClassCastException.
                                    return new InfoBarBinding((RelativeLayout) view, clock, duration, netSpeed, progress, size, title, titleLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        // Variants 0 and 2 return bindingRoot as a LinearLayout (case 0 falls through to the final
        // return), variant 1 returns bindingRoot as a RelativeLayout, and variant 3 and the
        // default return owner as a RelativeLayout.
        switch (this.variant) {
            default: {
                return (RelativeLayout) this.owner;
            }
            case 1: {
                return (RelativeLayout) this.bindingRoot;
            }
            case 2: {
                return (LinearLayout) this.bindingRoot;
            }
            case 3: {
                return (RelativeLayout) this.owner;
            }
            case 0: 
        }
        return (LinearLayout) this.bindingRoot;
    }
}
