// Stand-in for a Material time-picker view whose deferred step gives it the focus.
package com.google.android.material.timepicker;

import android.content.Context;
import android.widget.EditText;

public class TimeInputField extends EditText {
    public TimeInputField(Context context) {
        super(context);
    }

    public void focus() {
        requestFocus();
    }
}
