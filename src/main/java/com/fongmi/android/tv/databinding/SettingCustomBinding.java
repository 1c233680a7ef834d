package com.fongmi.android.tv.databinding;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.lanlu.yingshi.ds.R;

public final class SettingCustomBinding {
    public final TextView parseWebviewText;

    public SettingCustomBinding(LayoutInflater inflater) {
        parseWebviewText = (TextView) inflater.inflate(R.layout.activity_setting_custom, null);
    }
}
