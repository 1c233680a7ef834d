/*
 * Holds either a playback settings dialog or a set of media codecs tied to a loudness controller,
 * reusing the same three untyped fields for both roles. The Activity and BaseActivity constructors
 * inflate a layout, find its recycler or slider, wrap it in a binding stored in content, keep the
 * adapter or listener in owner, and build the dialog into instance. The no-arg constructor instead
 * makes content a codec set, and instance then holds the LoudnessCodecController that
 * setAudioSessionId creates and removeCodec updates. The search constructor only stores its two
 * arguments.
 */
package app.player;

import android.app.Activity;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fongmi.android.tv.bean.Button;
import com.fongmi.android.tv.ui.activity.SearchActivity;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.google.android.material.slider.Slider;
import com.lanlu.yingshi.ds.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import app.base.BaseActivity;
import app.dialog.DialogBuilder;
import app.listener.DanmuLineListener;
import app.listener.PressSpeedListener;
import app.ui.binding.DialogBinding;
import app.ui.binding.RecyclerDialogBinding;
import app.ui.binding.SearchListener;
import app.util.ThreadHolder;

public final class PlaybackDialogs {
    /**
     * Dialog built by the layout constructors, or the current loudness controller in the codec
     * form; null until one of them sets it.
     */
    public Object instance;
    /**
     * Adapter or listener for the dialog forms, the search activity for the search form, and
     * CacheNode.INSTANCE for the codec form.
     */
    public final Object owner;
    /**
     * Layout binding, search listener or codec set; the methods below cast it to the type they
     * expect, so calling a codec method on a dialog-form object throws ClassCastException.
     */
    public final Object content;

    /**
     * Starts with an empty set and no controller, so removeCodec only edits the set until
     * setAudioSessionId has run.
     */
    public PlaybackDialogs() {
        this.content = new HashSet();
        this.owner = CacheNode.INSTANCE;
    }

    /**
     * Type 3 builds the display dialog; every other type value falls through to the buttons
     * dialog.
     */
    public PlaybackDialogs(Activity activity, int type) {
        switch (type) {
            case 3:
                com.fongmi.android.tv.ui.adapter.DisplayAdapter displayAdapter = new com.fongmi.android.tv.ui.adapter.DisplayAdapter();
                this.owner = displayAdapter;
                // Five label rows, read from string resources in this order, fill the display
                // adapter before the layout is inflated.
                ArrayList rows = new ArrayList();
                displayAdapter.items = rows;
                rows.add(com.bumptech.glide.AppUtil.getString(R.string.play_time));
                rows.add(com.bumptech.glide.AppUtil.getString(R.string.play_netspeed));
                rows.add(com.bumptech.glide.AppUtil.getString(R.string.play_duration));
                rows.add(com.bumptech.glide.AppUtil.getString(R.string.play_video_title));
                rows.add(com.bumptech.glide.AppUtil.getString(R.string.play_mini_progress));
                View displayView = LayoutInflater.from(activity).inflate(R.layout.dialog_display, null, false);
                int displayViewId = R.id.recycler;
                CustomRecyclerView displayRecycler = (CustomRecyclerView) ThreadHolder.Views.findChildViewById(displayView, R.id.recycler);
                if (displayRecycler != null) {
                    LinearLayout displayLayout = (LinearLayout) displayView;
                    this.content = new RecyclerDialogBinding(displayLayout, displayRecycler, 2);
                    this.instance = new DialogBuilder(activity).setView(displayLayout).create();
                    return;
                }
                // Reached only when the recycler is absent from the inflated layout; the id is
                // turned into its resource name so the exception names the missing view.
                String displayResourceName = displayView.getResources().getResourceName(displayViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(displayResourceName));
            default:
                com.fongmi.android.tv.ui.adapter.ButtonsAdapter buttonsAdapter = new com.fongmi.android.tv.ui.adapter.ButtonsAdapter();
                this.owner = buttonsAdapter;
                buttonsAdapter.items = Button.sortedAll();
                buttonsAdapter.fromPosition = -1;
                buttonsAdapter.toPosition = -1;
                View buttonsView = LayoutInflater.from(activity).inflate(R.layout.dialog_buttons, null, false);
                int buttonsViewId = R.id.recycler;
                CustomRecyclerView buttonsRecycler = (CustomRecyclerView) ThreadHolder.Views.findChildViewById(buttonsView, R.id.recycler);
                if (buttonsRecycler != null) {
                    LinearLayout buttonsLayout = (LinearLayout) buttonsView;
                    this.content = new RecyclerDialogBinding(buttonsLayout, buttonsRecycler, 0);
                    DialogBuilder builder = new DialogBuilder(activity);
                    builder.setView(buttonsLayout);
                    this.instance = builder.create();
                    return;
                }
                String buttonsResourceName = buttonsView.getResources().getResourceName(buttonsViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(buttonsResourceName));
        }
    }

    /**
     * Stores the activity and listener only; no dialog is built, so instance stays null.
     */
    public PlaybackDialogs(SearchActivity searchActivity, SearchListener listener) {
        this.owner = searchActivity;
        this.content = listener;
    }

    /**
     * Type 4 builds the press-speed slider dialog and any other value the danmu-line one; the
     * activity must implement the matching listener or the cast throws ClassCastException.
     */
    public PlaybackDialogs(BaseActivity activity, int type) {
        switch (type) {
            case 4:
                this.owner = (PressSpeedListener) activity;
                View speedView = LayoutInflater.from(activity).inflate(R.layout.dialog_press_speed, null, false);
                int speedViewId = R.id.slider;
                Slider speedSlider = (Slider) ThreadHolder.Views.findChildViewById(speedView, R.id.slider);
                if (speedSlider != null) {
                    FrameLayout speedLayout = (FrameLayout) speedView;
                    this.content = new DialogBinding(speedLayout, speedSlider, 5);
                    this.instance = new DialogBuilder(activity).setView(speedLayout).create();
                    return;
                }
                String speedResourceName = speedView.getResources().getResourceName(speedViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(speedResourceName));
            default:
                this.owner = (DanmuLineListener) activity;
                View lineView = LayoutInflater.from(activity).inflate(R.layout.dialog_danmu_line, null, false);
                int lineViewId = R.id.slider;
                Slider lineSlider = (Slider) ThreadHolder.Views.findChildViewById(lineView, R.id.slider);
                if (lineSlider != null) {
                    FrameLayout lineLayout = (FrameLayout) lineView;
                    this.content = new DialogBinding(lineLayout, lineSlider, 2);
                    DialogBuilder builder = new DialogBuilder(activity);
                    builder.setView(lineLayout);
                    this.instance = builder.create();
                    return;
                }
                String lineResourceName = lineView.getResources().getResourceName(lineViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(lineResourceName));
        }
    }

    /**
     * The controller is told only when the codec was actually in the set; with no controller yet,
     * removal just updates the set.
     */
    public void removeCodec(MediaCodec mediaCodec) {
        if (((HashSet) this.content).remove(mediaCodec)) {
            LoudnessCodecController loudnessCodecController = (LoudnessCodecController) this.instance;
            if (loudnessCodecController == null) {
                return;
            }
            loudnessCodecController.removeMediaCodec(mediaCodec);
        }
    }

    /**
     * Closes and clears any previous controller before creating the new one, so if creation fails
     * instance is left null rather than pointing at a closed controller.
     */
    public void setAudioSessionId(int sessionId) {
        LoudnessCodecController loudnessCodecController = (LoudnessCodecController) this.instance;
        if (loudnessCodecController != null) {
            loudnessCodecController.close();
            this.instance = null;
        }
        LoudnessCodecController controller = LoudnessHelper.create(sessionId, new LoudnessListener(this));
        this.instance = controller;
        // Every tracked codec is offered to the new controller; for example, three codecs with one
        // rejected leaves two in the set.
        Iterator it = ((HashSet) this.content).iterator();
        // Codecs the new controller rejects are dropped from the set.
        while (it.hasNext()) {
            if (!controller.addMediaCodec((MediaCodec) it.next())) {
                it.remove();
            }
        }
    }
}
