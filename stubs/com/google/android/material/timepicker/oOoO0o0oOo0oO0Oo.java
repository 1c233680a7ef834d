// Stand-in for a Material time-picker view whose deferred step gives it the focus.
package com.google.android.material.timepicker;

import android.content.Context;
import android.widget.EditText;

public class oOoO0o0oOo0oO0Oo extends EditText {
    public oOoO0o0oOo0oO0Oo(Context context) {
        super(context);
    }

    public void OoOoOo0O0o0oO0o0() {
        requestFocus();
    }
}
