/*
 * A plain View built from code, with no added behaviour.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.view.View;

public class CustomTypeView extends View {
    public CustomTypeView(Context context) {
        super(context);
    }
}
