package com.fongmi.android.tv.ui.activity;

import android.app.Activity;

/** Kind 1: the home content is in place, the pager takes the focus. */
public final class ActivityTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 1 does anything, and then the activity must be a HomeActivity or the cast
        // fails.
        if (kind == 1) ((HomeActivity) activity).binding.pager.requestFocus();
    }
}
