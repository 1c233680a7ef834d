// Stand-in for Material TextInputLayout: a LinearLayout around its edit text.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    /** The edit text. */
    public EditText oOoO0OoO0oOo0oOo;

    public TextInputLayout(Context context) {
        super(context);
        addView(oOoO0OoO0oOo0oOo = new EditText(context));
    }
}
