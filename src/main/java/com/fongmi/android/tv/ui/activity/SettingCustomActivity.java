package com.fongmi.android.tv.ui.activity;

import app.base.BaseActivity;

public class SettingCustomActivity extends BaseActivity {
    public static int INIT_FLAG;
}
