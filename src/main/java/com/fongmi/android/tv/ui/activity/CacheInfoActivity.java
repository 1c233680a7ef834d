package com.fongmi.android.tv.ui.activity;

import android.os.Bundle;

import app.dispatch3.DispatchTask;

/** Shows the size of the app's cache, worked out off the main thread. */
public class CacheInfoActivity extends MessageActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the text view it may fill already exists.
        new Thread(new DispatchTask(this, 0)).start();
    }
}
