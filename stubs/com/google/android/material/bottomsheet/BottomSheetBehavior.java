// Stand-in for Material BottomSheetBehavior: its sheet callbacks and state.
package com.google.android.material.bottomsheet;

import java.util.ArrayList;

public class BottomSheetBehavior {
    public final ArrayList callbacks = new ArrayList();
    /** 3 = expanded. */
    public int state;

    public void changeState(int state, boolean animate) {
        this.state = state;
    }
}
