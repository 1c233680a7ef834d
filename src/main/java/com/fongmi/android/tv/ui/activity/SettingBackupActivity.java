/*
 * A backup settings screen with nothing beyond BaseActivity.
 */
package com.fongmi.android.tv.ui.activity;

import app.base.BaseActivity;

public class SettingBackupActivity extends BaseActivity {
}
