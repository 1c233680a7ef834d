package com.fongmi.android.tv.ui.activity;

import com.bumptech.glide.OoOoOo0O0o0oO0o0_2;
import com.fongmi.android.tv.bean.Config;

import app.base.BaseActivity;

public class SettingActivity extends BaseActivity {
    public static int INIT_FLAG;
    public int configType;

    public void setConfig(Config config) {
        OoOoOo0O0o0oO0o0_2.oOoOoO0Oo0oOo0oO(config.url, "vod_url");
    }
}
