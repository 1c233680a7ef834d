/*
 * Tests the InfoBarBinding view binding in three construction forms: bind() looking up child views
 * by id under a root, a constructor taking a Controller, and constructors taking the root and its
 * children directly. The bind case shows which field each looked-up view lands in, and the error
 * raised when a required view is absent.
 */
package app.ui.binding;

import static org.junit.Assert.*;

import adapter.InfoBarAdapter;
import android.app.Application;
import android.view.View;
import android.widget.*;
import com.fongmi.android.tv.ui.custom.CustomViewPager;
import com.lanlu.yingshi.ds.R;
import config.Config;
import controller.Controller;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class InfoBarBindingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bind() {
        RelativeLayout root = new RelativeLayout(app);
        View[] views = {new TextView(app), new TextView(app), new TextView(app), new ProgressBar(app), new TextView(app), new TextView(app), new LinearLayout(app)};
        // Ids pair with views by index. The title id comes from a separate R class.
        int[] ids = {R.id.clock, R.id.duration, R.id.netspeed, R.id.progress, R.id.size, com.p2p.R.id.title, R.id.titleLayout};
        for (int i = 0; i < ids.length; i++) {
            views[i].setId(ids[i]);
            root.addView(views[i]);
        }
        InfoBarBinding binding = InfoBarBinding.bind(root);
        assertSame(root, binding.getRoot());
        // The order shows where each id ends up: the clock view lands in contentView, the duration
        // view in clockView, and so on, with the title layout in bindingRoot.
        assertArrayEquals(views, new Object[] {binding.contentView, binding.clockView, binding.adapter, binding.config, binding.headerView, binding.gridListener, binding.bindingRoot});
        // Removing the netspeed view makes bind() throw a NullPointerException whose message names
        // the missing id in package:id/name form.
        root.removeView(views[2]);
        assertEquals("Missing required view with ID: com.lanlu.yingshi.ds:id/netspeed", assertThrows(NullPointerException.class, () -> InfoBarBinding.bind(root)).getMessage());
    }

    @Test
    public void controllerForm() {
        // The Controller form wires the adapter back to the binding and starts with a disabled
        // config. A null controller is rejected, and getRoot() on this form throws
        // ClassCastException.
        InfoBarBinding binding = new InfoBarBinding(new Controller());
        assertSame(binding, ((InfoBarAdapter) binding.adapter).owner);
        assertFalse(((Config) binding.config).enabled);
        assertThrows(NullPointerException.class, () -> new InfoBarBinding((Controller) null));
        assertThrows(ClassCastException.class, binding::getRoot);
    }

    @Test
    public void otherLayouts() {
        LinearLayout line = new LinearLayout(app);
        RelativeLayout relative = new RelativeLayout(app);
        // The cast on the third argument selects between two constructor overloads. Each overload
        // returns the root it was given from getRoot(), even with every child null.
        assertSame(line, new InfoBarBinding(line, null, (CustomViewPager) null, null, null, null, null, null).getRoot());
        assertSame(relative, new InfoBarBinding(relative, null, (ImageView) null, null, null, null, null, null).getRoot());
    }
}
