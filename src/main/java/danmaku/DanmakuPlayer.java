/*
 * Holds the current danmaku, replaced by each setDanmaku call.
 */
package danmaku;

import com.fongmi.android.tv.bean.Danmaku;

public final class DanmakuPlayer {
    public Danmaku danmaku;

    public void setDanmaku(Danmaku danmaku) {
        this.danmaku = danmaku;
    }
}
