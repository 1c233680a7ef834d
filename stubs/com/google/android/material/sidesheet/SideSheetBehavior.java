// Stand-in for Material's SideSheetBehavior: a sheet view that slides to a state through its drag helper.
package com.google.android.material.sidesheet;

import android.view.View;

import app.task.SettleTask;
import drag.DragHelper;

public class SideSheetBehavior {
    public final View view;
    public DragHelper OoOo0oO0o0o0oOo0;
    /** 3 expanded, 5 hidden, 2 settling. */
    public int OoOoO0O0o0oOoO0O = 5;
    private final SettleTask settleTask = new SettleTask(this);

    public SideSheetBehavior(View view) {
        this.view = view;
        OoOo0oO0o0o0oOo0 = new DragHelper(view);
    }

    public void oOoO0Oo0OoOoOoOo(int state) {
        OoOoO0O0o0oOoO0O = state;
    }

    /** Slides the sheet to left, then takes state; at once if it is there already. */
    public void startSettling(int state, int left) {
        if (!OoOo0oO0o0o0oOo0.smoothSlideViewTo(left, view.getTop())) {
            oOoO0Oo0OoOoOoOo(state);
            return;
        }
        oOoO0Oo0OoOoOoOo(2);
        settleTask.settleTo(state);
    }
}
