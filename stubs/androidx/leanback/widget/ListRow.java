// Stand-in for Leanback ListRow.
package androidx.leanback.widget;

public class ListRow {
    public final Object adapter;

    public ListRow(Object adapter) {
        this.adapter = adapter;
    }
}
