/*
 * A custom settings screen: onCreate sets its layout through Binding, which finds the
 * parse_webview label, then loads the parse_webview string array into parseWebviewOptions.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.lanlu.yingshi.ds.R;

import app.base.BaseActivity;
import app.settings.InstallCallback;

public class SettingCustomActivity extends BaseActivity implements InstallCallback {
    public String[] parseWebviewOptions;
    public Binding binding;

    public static final class Binding {
        public final TextView parseWebviewText;

        Binding(Activity activity) {
            activity.setContentView(R.layout.activity_setting_custom);
            parseWebviewText = activity.findViewById(R.id.parse_webview_text);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(this);
        // Read from resources after the layout, so the array matches the current configuration,
        // such as the locale.
        parseWebviewOptions = getResources().getStringArray(R.array.parse_webview);
    }
}
