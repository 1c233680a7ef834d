/*
 * A dialog that keeps the danmaku player it was opened for; dismissDialog closes it.
 */
package danmaku;

import android.content.Context;

import app.media.AppDialog;

public final class DanmakuDialog extends AppDialog {
    public final DanmakuPlayer player;

    public DanmakuDialog(Context context, DanmakuPlayer player) {
        super(context);
        this.player = player;
    }

    public void dismissDialog() {
        dismiss();
    }
}
