/*
 * Grid column count: one for a list style, otherwise five, null included.
 */
package layout;

import com.fongmi.android.tv.bean.Style;

public final class ColumnUtil {
    public static int getColumn(Style style) {
        return style != null && style.isList() ? 1 : 5;
    }
}
