/*
 * A live screen that can be started from any Context.
 */
package com.fongmi.android.tv.ui.activity;

import android.content.Context;
import android.content.Intent;

import app.base.BaseActivity;

public class LiveActivity extends BaseActivity {
    public static void launch(Context context) {
        // NEW_TASK lets a context that is not an activity, such as the application, start it.
        context.startActivity(new Intent(context, LiveActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
