package com.fongmi.android.tv.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.lanlu.yingshi.ds.R;

import app.base.BaseActivity;

/** A screen that shows one line of text it is sent. */
public class MessageActivity extends BaseActivity {
    public TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        text = findViewById(R.id.text);
    }

    public void onMessage(String message) {
        // This is only valid after onCreate; before that, text is null.
        text.setText(message);
    }
}
