/*
 * Holds the entries of the last directory given to loadDir.
 */
package com.fongmi.android.tv.ui.activity;

import java.io.File;

import app.base.BaseActivity;

public class FileActivity extends BaseActivity {
    public File[] files;

    public void loadDir(File dir) {
        // listFiles gives null, not an empty array, when dir is no directory or can't be read.
        files = dir.listFiles();
    }
}
