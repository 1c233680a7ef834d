package com.fongmi.android.tv.ui.activity;

/** Shows the size of the app's cache. */
public class CacheInfoActivity extends MessageActivity {
}
