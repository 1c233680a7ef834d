/*
 * Tracks a page number, starting at 1, and whether a result's page count exceeds it.
 */
package fragment;

import com.fongmi.android.tv.bean.Result;

public final class Paging {
    public int page = 1;
    public boolean hasMore = true;

    public void update(Result result) {
        hasMore = page < result.pagecount;
    }
}
