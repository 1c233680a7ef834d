// Stand-in for Material TextInputLayout: a LinearLayout around its edit text.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    /** The edit text. */
    public EditText editText;

    public TextInputLayout(Context context) {
        super(context);
        addView(editText = new EditText(context));
    }
}
