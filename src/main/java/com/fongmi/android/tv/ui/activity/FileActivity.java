package com.fongmi.android.tv.ui.activity;

import java.io.File;

import app.base.BaseActivity;

public class FileActivity extends BaseActivity {
    public static int INIT_FLAG;
    public File[] files;

    public void loadDir(File dir) {
        files = dir.listFiles();
    }
}
