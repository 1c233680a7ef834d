package callback;

import com.fongmi.android.tv.ui.activity.SettingBackupActivity;

/** Backups found: the restore dialog opens. */
public final class BackupCallback extends ScreenCallback {
    public BackupCallback(SettingBackupActivity activity) {
        // 25 is the kind that success passes to TaskRunnable.
        super(activity, 25);
    }
}
