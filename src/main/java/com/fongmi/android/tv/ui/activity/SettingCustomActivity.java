package com.fongmi.android.tv.ui.activity;

import android.os.Bundle;

import com.fongmi.android.tv.databinding.SettingCustomBinding;
import com.lanlu.yingshi.ds.R;

import app.base.BaseActivity;
import app.settings.InstallCallback;

public class SettingCustomActivity extends BaseActivity implements InstallCallback {
    public static int INIT_FLAG;
    public SettingCustomBinding binding;
    /** Labels of the parse_webview choices: 0 system WebView, 1 X5. */
    public String[] parseWebviewOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new SettingCustomBinding(getLayoutInflater());
        setContentView(binding.parseWebviewText);
        parseWebviewOptions = getResources().getStringArray(R.array.select_parse_webview);
    }
}
