// Stand-in for Material's SideSheetBehavior: a sheet view that slides to a state through its drag helper.
package com.google.android.material.sidesheet;

import android.view.View;

import app.task.SettleTask;
import drag.DragHelper;

public class SideSheetBehavior {
    public final View view;
    public DragHelper viewDragHelper;
    /** 3 expanded, 5 hidden, 2 settling. */
    public int state = 5;
    private final SettleTask settleTask = new SettleTask(this);

    public SideSheetBehavior(View view) {
        this.view = view;
        viewDragHelper = new DragHelper(view);
    }

    public void setStateInternal(int state) {
        this.state = state;
    }

    /** Slides the sheet to left, then takes state; at once if it is there already. */
    public void startSettling(int state, int left) {
        if (!viewDragHelper.smoothSlideViewTo(left, view.getTop())) {
            setStateInternal(state);
            return;
        }
        setStateInternal(2);
        settleTask.settleTo(state);
    }
}
