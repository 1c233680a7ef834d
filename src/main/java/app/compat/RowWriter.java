package app.compat;

import android.view.View;

import com.fongmi.android.tv.bean.History;

import app.db.Cursor;
import layout.Measurable;

/**
 * The program's row writer: writeAll and writeItem store History rows, a row keeping the newer of
 * two items with one key. Its other hooks are neutral: as a drag callback it captures nothing, and
 * it reads ints big-endian.
 */
public final class RowWriter extends CompatHelper {
    @Override
    public String getTagName() {
        // Inserts only if no stored row with this key has an updateTime at or past the new one.
        // With 500 stored, 400 or 500 is dropped and 600 is written. The selected values fill the
        // table's columns in order.
        return "INSERT OR REPLACE INTO history SELECT ?1, ?2, ?3 WHERE NOT EXISTS (SELECT 1 FROM history WHERE key = ?1 AND updateTime >= ?3)";
    }

    @Override
    public void writeObject(Cursor cursor, Object object) {
        // object must be a History; parameters 1 to 3 match the statement's ?1 to ?3.
        History history = (History) object;
        cursor.setString(1, history.key);
        cursor.setLong(2, history.position);
        cursor.setLong(3, history.updateTime);
    }

    @Override
    public String getLabel() {
        return "history";
    }

    @Override
    public int decodeInt(int number, byte[] params) {
        return decodeIntBig(number, params);
    }

    @Override
    public int computeSize(Measurable measurable) {
        return 0;
    }

    @Override
    public boolean canCaptureView(View child, int pointerId) {
        return false;
    }

    @Override
    public int clampHorizontal(View child, int left) {
        return child.getLeft();
    }

    @Override
    public int clampVertical(View child, int top) {
        return child.getTop();
    }

    @Override
    public float getViewDragRange() {
        return 0;
    }

    @Override
    public int getViewOrder() {
        return 0;
    }

    @Override
    public void onViewPositionChanged(View child, int left, int top) {}

    @Override
    public void onViewReleased(View child, float xVelocity, float yVelocity) {}

    @Override
    public void resetState() {}

    @Override
    public void setScrollState(int state) {}
}
