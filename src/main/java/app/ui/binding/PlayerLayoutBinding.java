/*
 * Holds the views of one of two layouts, with variant recording which constructor built it.
 * Variant 1 is a NestedScrollView holding alternating LinearLayouts and TextViews. Variant 0 is a
 * FrameLayout holding three CustomLiveListViews, a media3 PlayerView, an IjkVideoView and nested
 * ControlBinding, InfoBarBinding and WidgetBinding objects. getRoot returns scrollView for both.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;

import com.fongmi.android.tv.ui.custom.CustomLiveListView;

import binding.ViewBinding;
import tv.danmaku.ijk.media.player.ui.IjkVideoView;

public final class PlayerLayoutBinding implements ViewBinding {
    // Tells which layout this binding was created for.
    public final int variant;
    /**
     * Each field's type is the nearest common type of what the two constructors store in it.
     */
    public final ViewGroup controlsContainer;
    public final LinearLayout infoLayout;
    /**
     * An InfoBarBinding in variant 0, a LinearLayout in variant 1, hence Object.
     */
    public final Object liveInfoBinding;
    public final View liveListHost;
    public final ViewGroup liveListView;
    public final Object liveStatusView;
    public final View liveTitleView;
    public final View overlayLayout;
    public final ViewGroup playerHost;
    /**
     * A ControlBinding in variant 0, a TextView in variant 1.
     */
    public final Object playerView;
    /**
     * Typed FrameLayout because NestedScrollView extends FrameLayout, so both roots fit.
     */
    public final FrameLayout scrollView;

    /**
     * Variant 1: the root is a NestedScrollView and the other ten arguments alternate LinearLayout
     * and TextView.
     */
    public PlayerLayoutBinding(NestedScrollView scrollView, LinearLayout infoLayout, TextView overlayLayout, LinearLayout controlsContainer, TextView liveTitleView, LinearLayout liveListView, TextView playerView, LinearLayout liveInfoBinding, TextView liveListHost, LinearLayout playerHost, TextView liveStatusView) {
        this.variant = 1;
        this.scrollView = scrollView;
        this.infoLayout = infoLayout;
        this.overlayLayout = overlayLayout;
        this.controlsContainer = controlsContainer;
        this.liveTitleView = liveTitleView;
        this.liveListView = liveListView;
        this.playerView = playerView;
        this.liveInfoBinding = liveInfoBinding;
        this.liveListHost = liveListHost;
        this.playerHost = playerHost;
        this.liveStatusView = liveStatusView;
    }

    /**
     * Variant 0: the root is a plain FrameLayout.
     */
    public PlayerLayoutBinding(FrameLayout scrollView, CustomLiveListView controlsContainer, ControlBinding playerView, InfoBarBinding liveInfoBinding, CustomLiveListView liveTitleView, PlayerView liveListHost, CustomLiveListView liveListView, IjkVideoView playerHost, LinearLayout infoLayout, FrameLayout overlayLayout, WidgetBinding liveStatusView) {
        this.variant = 0;
        this.scrollView = scrollView;
        this.controlsContainer = controlsContainer;
        this.playerView = playerView;
        this.liveInfoBinding = liveInfoBinding;
        this.liveTitleView = liveTitleView;
        this.liveListHost = liveListHost;
        this.liveListView = liveListView;
        this.playerHost = playerHost;
        this.infoLayout = infoLayout;
        this.overlayLayout = overlayLayout;
        this.liveStatusView = liveStatusView;
    }

    @Override
    public final View getRoot() {
        // Both branches return the same object; case 1 falls through to a NestedScrollView cast,
        // which holds because the variant 1 constructor only accepts a NestedScrollView.
        switch (this.variant) {
            default: {
                return this.scrollView;
            }
            case 1: 
        }
        return (NestedScrollView) this.scrollView;
    }
}
