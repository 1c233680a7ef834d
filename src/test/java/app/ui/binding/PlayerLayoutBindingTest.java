/*
 * Checks that both PlayerLayoutBinding constructor overloads return the outer layout passed first
 * from getRoot(), even when every child view is null.
 */
package app.ui.binding;

import static org.junit.Assert.assertSame;

import android.widget.*;
import androidx.core.widget.NestedScrollView;
import com.fongmi.android.tv.ui.custom.CustomLiveListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PlayerLayoutBindingTest {
    @Test
    public void rootIsTheOuterLayout() {
        var app = RuntimeEnvironment.getApplication();
        FrameLayout frame = new FrameLayout(app);
        NestedScrollView scroll = new NestedScrollView(app, null);
        // Casting null to CustomLiveListView or LinearLayout is what picks the overload. Without
        // the cast, the call would be ambiguous at compile time.
        assertSame(frame, new PlayerLayoutBinding(frame, (CustomLiveListView) null, null, null, null, null, null, null, null, null, null).getRoot());
        assertSame(scroll, new PlayerLayoutBinding(scroll, (LinearLayout) null, null, null, null, null, null, null, null, null, null).getRoot());
    }
}
