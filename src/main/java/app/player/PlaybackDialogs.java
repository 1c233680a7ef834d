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

/**
 * What the three fields hold depends on the constructor used. Methods cast them to one form, so
 * each method only works on instances built for it.
 */
public final class PlaybackDialogs {
    public Object instance;
    public final Object owner;
    public final Object content;

    /**
     * In this form, content is the set of codecs under loudness control. The instance is null
     * until startSession creates a controller.
     */
    public PlaybackDialogs() {
        CacheNode cacheNode = CacheNode.INSTANCE;
        this.content = new HashSet();
        this.owner = cacheNode;
    }

    /**
     * A type of 3 builds the display-options dialog; every other value falls through to the
     * buttons dialog. The owner is the adapter feeding the recycler.
     */
    public PlaybackDialogs(Activity activity, int type) {
        switch (type) {
            case 3:
                com.fongmi.android.tv.ui.adapter.DisplayAdapter displayAdapter = new com.fongmi.android.tv.ui.adapter.DisplayAdapter();
                this.owner = displayAdapter;
                ArrayList arrayList = new ArrayList();
                displayAdapter.items = arrayList;
                // The order of these additions is the order the rows appear in the list.
                arrayList.add(com.bumptech.glide.AppUtil.getString(R.string.play_time));
                arrayList.add(com.bumptech.glide.AppUtil.getString(R.string.play_netspeed));
                arrayList.add(com.bumptech.glide.AppUtil.getString(R.string.play_duration));
                arrayList.add(com.bumptech.glide.AppUtil.getString(R.string.play_video_title));
                arrayList.add(com.bumptech.glide.AppUtil.getString(R.string.play_mini_progress));
                View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_display, null, false);
                int displayViewId = R.id.recycler;
                CustomRecyclerView customRecyclerView = (CustomRecyclerView) ThreadHolder.Views.findChildViewById(inflate, R.id.recycler);
                // A layout without the recycler view fails here at construction with a
                // NullPointerException naming the missing id, rather than later on first use.
                if (customRecyclerView != null) {
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    this.content = new RecyclerDialogBinding(linearLayout, customRecyclerView, 2);
                    this.instance = new DialogBuilder(activity).setView(linearLayout).create();
                    return;
                }
                String resourceName = inflate.getResources().getResourceName(displayViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                com.fongmi.android.tv.ui.adapter.ButtonsAdapter buttonsAdapter = new com.fongmi.android.tv.ui.adapter.ButtonsAdapter();
                this.owner = buttonsAdapter;
                buttonsAdapter.items = Button.sortedAll();
                buttonsAdapter.fromPosition = -1;
                buttonsAdapter.toPosition = -1;
                View inflate2 = LayoutInflater.from(activity).inflate(R.layout.dialog_buttons, null, false);
                int buttonsViewId = R.id.recycler;
                CustomRecyclerView customRecyclerView2 = (CustomRecyclerView) ThreadHolder.Views.findChildViewById(inflate2, R.id.recycler);
                if (customRecyclerView2 != null) {
                    LinearLayout linearLayout2 = (LinearLayout) inflate2;
                    this.content = new RecyclerDialogBinding(linearLayout2, customRecyclerView2, 0);
                    DialogBuilder builder = new DialogBuilder(activity);
                    builder.setView(linearLayout2);
                    this.instance = builder.create();
                    return;
                }
                String resourceName2 = inflate2.getResources().getResourceName(buttonsViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        }
    }

    public PlaybackDialogs(SearchActivity searchActivity, SearchListener listener) {
        this.owner = searchActivity;
        this.content = listener;
    }

    /**
     * A type of 4 builds the press-speed slider dialog; any other value builds the danmu-line
     * dialog. The activity must implement the matching listener, or the cast throws
     * ClassCastException.
     */
    public PlaybackDialogs(BaseActivity activity, int type) {
        switch (type) {
            case 4:
                this.owner = (PressSpeedListener) activity;
                View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_press_speed, null, false);
                int speedViewId = R.id.slider;
                Slider slider = (Slider) ThreadHolder.Views.findChildViewById(inflate, R.id.slider);
                // A layout without the slider view throws at construction with the missing
                // resource name.
                if (slider != null) {
                    FrameLayout frameLayout = (FrameLayout) inflate;
                    this.content = new DialogBinding(frameLayout, slider, 5);
                    this.instance = new DialogBuilder(activity).setView(frameLayout).create();
                    return;
                }
                String resourceName = inflate.getResources().getResourceName(speedViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                this.owner = (DanmuLineListener) activity;
                View inflate2 = LayoutInflater.from(activity).inflate(R.layout.dialog_danmu_line, null, false);
                int lineViewId = R.id.slider;
                Slider slider2 = (Slider) ThreadHolder.Views.findChildViewById(inflate2, R.id.slider);
                if (slider2 != null) {
                    FrameLayout frameLayout2 = (FrameLayout) inflate2;
                    this.content = new DialogBinding(frameLayout2, slider2, 2);
                    DialogBuilder builder = new DialogBuilder(activity);
                    builder.setView(frameLayout2);
                    this.instance = builder.create();
                    return;
                }
                String resourceName2 = inflate2.getResources().getResourceName(lineViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        }
    }

    /**
     * The controller is told to drop the codec only if the set actually held it. With no
     * controller yet, only the set changes.
     */
    public void removeCodec(MediaCodec mediaCodec) {
        HashSet hashSet = (HashSet) this.content;
        if (hashSet.remove(mediaCodec)) {
            LoudnessCodecController loudnessCodecController = (LoudnessCodecController) this.instance;
            if (loudnessCodecController == null) {
                return;
            }
            loudnessCodecController.removeMediaCodec(mediaCodec);
        }
    }

    /**
     * The previous controller is closed first, so at most one controller is open at a time. Every
     * codec already tracked is then offered to the new one.
     */
    public void setAudioSessionId(int sessionId) {
        LoudnessCodecController loudnessCodecController = (LoudnessCodecController) this.instance;
        if (loudnessCodecController != null) {
            loudnessCodecController.close();
            this.instance = null;
        }
        LoudnessCodecController controller = LoudnessHelper.create(sessionId, new LoudnessListener(this));
        this.instance = controller;
        HashSet hashSet = (HashSet) this.content;
        Iterator it = hashSet.iterator();
        // Codecs the new controller rejects are dropped from the set.
        while (it.hasNext()) {
            if (!controller.addMediaCodec((MediaCodec) it.next())) {
                it.remove();
            }
        }
    }
}
