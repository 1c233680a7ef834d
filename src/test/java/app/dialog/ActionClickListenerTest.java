package app.dialog;

import static org.junit.Assert.*;

import android.support.v4.media.session.OoOo0oOoO0Oo0Oo0_2;
import android.view.View;
import app.binding.UpdateBinding;
import app.dispatch.UpdatePrompt;
import app.media.AppDialog;
import app.storage.PathRegistry;
import com.bumptech.glide.OoOoOo0O0o0oO0o0_2;
import com.fongmi.android.tv.App;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionClickListenerTest {
  @Test
  public void updateButtons() throws Exception {
    UpdatePrompt prompt = new UpdatePrompt();
    View action = new View(App.instance);
    prompt.binding = new UpdateBinding(action);
    OoOo0oOoO0Oo0Oo0_2 download = new OoOo0oOoO0Oo0Oo0_2();
    prompt.controller = download;
    new ActionClickListener(prompt, 0).onClick(action);
    assertFalse(action.isEnabled());
    download.oOo0oO0o0O0O0Oo0 = "u";
    download.OoOo0oO0o0o0oOo0 = File.createTempFile("apk", null);
    download.oOoO0OoO0oOo0oOo = new Object();
    PathRegistry.getDefault().paths.put("u", "/a");
    AppDialog dialog = new AppDialog(App.instance);
    dialog.show();
    prompt.dialog = dialog;
    new ActionClickListener(prompt, 1).onClick(null);
    assertFalse(OoOoOo0O0o0oO0o0_2.prefs().getBoolean("update", true));
    assertTrue(PathRegistry.getDefault().paths.isEmpty());
    assertFalse(((File) download.OoOo0oO0o0o0oOo0).exists());
    assertNull(download.oOoO0OoO0oOo0oOo);
    assertFalse(dialog.isShowing());
  }
}
