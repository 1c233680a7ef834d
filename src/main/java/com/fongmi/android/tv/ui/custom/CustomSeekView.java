/*
 * Shows the player's position as elapsed time; player must be set before updateState.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import app.player.PlayerImpl;

/** Shows the player's position. */
public class CustomSeekView extends TextView {
    public PlayerImpl player;

    public CustomSeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateState() {
        // Treats position as milliseconds, since formatElapsedTime takes seconds: 65000 gives
        // 01:05.
        setText(DateUtils.formatElapsedTime(player.position / 1000));
    }
}
