/*
 * A cast screen: onCreate inflates the cast layout through Binding, and the position held in items
 * feeds both the on-screen label and the player. updateSeek writes that position into the label as
 * elapsed time, and startPlayback copies it into the player, so items is where both read it from.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.widget.TextView;

import com.lanlu.yingshi.ds.R;

import app.base.BaseActivity;
import app.player.ItemListHolder;
import app.player.PlayerImpl;

public class CastActivity extends BaseActivity {
    public final ItemListHolder items = new ItemListHolder();
    public final PlayerImpl player = new PlayerImpl();
    public Binding binding;

    public static final class Binding {
        public final TextView position;

        Binding(Activity activity) {
            activity.setContentView(R.layout.activity_cast);
            position = activity.findViewById(R.id.position);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(this);
    }

    /**
     * The position is divided by 1000 because formatElapsedTime takes seconds; 90500 becomes 90,
     * shown as 01:30.
     */
    public void updateSeek() {
        binding.position.setText(DateUtils.formatElapsedTime(items.getPosition() / 1000));
    }

    /** Plays the item from its position. */
    public void startPlayback() {
        player.position = items.getPosition();
    }
}
