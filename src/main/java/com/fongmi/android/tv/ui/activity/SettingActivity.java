package com.fongmi.android.tv.ui.activity;

import com.fongmi.android.tv.bean.Config;

import app.base.BaseActivity;
import config.VodConfigHolder;

public class SettingActivity extends BaseActivity {
    public static int INIT_FLAG;
    public int configType;

    public void setConfig(Config config) {
        VodConfigHolder.INSTANCE.config = config;
    }
}
