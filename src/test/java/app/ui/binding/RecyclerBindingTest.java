/*
 * Checks that RecyclerBinding's root is the first recycler it is built with. When that first
 * argument is null, getRoot() returns null instead of falling back to the second recycler.
 */
package app.ui.binding;

import static org.junit.Assert.*;

import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class RecyclerBindingTest {
    @Test
    public void rootIsTheFirstRecycler() {
        var app = RuntimeEnvironment.getApplication();
        CustomRecyclerView first = new CustomRecyclerView(app, null);
        CustomRecyclerView second = new CustomRecyclerView(app, null);
        assertSame(first, new RecyclerBinding(first, second, 7).getRoot());
        assertNull(new RecyclerBinding(null, second, 1).getRoot());
    }
}
