package app.compat;

import android.view.View;

import app.db.Cursor;
import layout.Measurable;

/**
 * The program's row writer: writeAll and writeItem run its INSERT, binding each item as text to
 * parameter 1. Its other hooks are neutral: as a drag callback it captures nothing, and it reads
 * ints big-endian.
 */
public final class RowWriter extends CompatHelper {
    public final String sql;

    public RowWriter(String sql) {
        this.sql = sql;
    }

    @Override
    public String getTagName() {
        return sql;
    }

    @Override
    public void writeObject(Cursor cursor, Object object) {
        cursor.setString(1, String.valueOf(object));
    }

    @Override
    public String getLabel() {
        return sql;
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
