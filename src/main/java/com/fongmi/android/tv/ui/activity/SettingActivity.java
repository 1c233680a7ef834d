/*
 * A settings screen; setConfig passes a config's url to AppUtil.put with the name vod_url, the
 * setting VodConfigHolder loads its sites from.
 */
package com.fongmi.android.tv.ui.activity;

import com.bumptech.glide.AppUtil;
import com.fongmi.android.tv.bean.Config;

import app.base.BaseActivity;

public class SettingActivity extends BaseActivity {
    public int configType;

    public void setConfig(Config config) {
        AppUtil.put(config.url, "vod_url");
    }
}
