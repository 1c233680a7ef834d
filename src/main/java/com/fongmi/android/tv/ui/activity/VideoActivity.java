/*
 * A video screen that holds the item list and the player, and hides or shows its control panel
 * when asked. onCreate must run first, since hideControl and showControl both use the control view
 * that Binding finds.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.lanlu.yingshi.ds.R;

import app.base.BaseActivity;
import app.listener.DanmuLineListener;
import app.listener.PressSpeedListener;
import app.player.ItemListHolder;
import app.player.PlayerImpl;
import callback.BufferSizeCallback;
import callback.DanmuAlphaCallback;
import callback.DanmuSizeCallback;
import callback.PlaySpeedCallback;

public class VideoActivity extends BaseActivity implements BufferSizeCallback, DanmuAlphaCallback, DanmuSizeCallback, PlaySpeedCallback, PressSpeedListener, DanmuLineListener {
    public final ItemListHolder items = new ItemListHolder();
    public final PlayerImpl player = new PlayerImpl();
    public boolean isFullscreen;
    public Binding binding;

    public static final class Binding {
        public final View control;

        /**
         * Setting the content view first is what lets findViewById return the control.
         */
        Binding(Activity activity) {
            activity.setContentView(R.layout.activity_video);
            control = activity.findViewById(R.id.control);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(this);
    }

    public void hideControl() {
        // GONE rather than INVISIBLE, so the hidden control gives up its layout space.
        binding.control.setVisibility(View.GONE);
    }

    public void showControl() {
        binding.control.setVisibility(View.VISIBLE);
    }
}
