/*
 * Checks both branches of ActionClickListener, selected by its second constructor argument, using
 * an UpdatePrompt whose controller is an UpdateDownload. Branch 0 is expected to disable the
 * clicked view. Branch 1 is expected to turn the update preference off, empty the path registry,
 * delete the download target, drop the callback and dismiss the dialog.
 */
package app.dialog;

import static org.junit.Assert.*;

import android.support.v4.media.session.UpdateDownload;
import android.view.View;
import app.binding.UpdateBinding;
import app.dispatch.UpdatePrompt;
import app.media.AppDialog;
import app.storage.PathRegistry;
import com.bumptech.glide.AppUtil;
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
    UpdateDownload download = new UpdateDownload();
    prompt.controller = download;
    // Branch 0 receives the view itself, so the test can check afterwards that the view has been
    // disabled.
    new ActionClickListener(prompt, 0).onClick(action);
    assertFalse(action.isEnabled());
    download.value = "u";
    download.target = File.createTempFile("apk", null);
    download.callback = new Object();
    // Registering a path under the same key as download.value lets the test see the registry
    // emptied afterwards.
    PathRegistry.getDefault().paths.put("u", "/a");
    AppDialog dialog = new AppDialog(App.instance);
    dialog.show();
    prompt.dialog = dialog;
    // Branch 1 is given a null view, so the test expects it to act only on the prompt's state.
    // Each assertion below checks one piece of that cleanup.
    new ActionClickListener(prompt, 1).onClick(null);
    assertFalse(AppUtil.prefs().getBoolean("update", true));
    assertTrue(PathRegistry.getDefault().paths.isEmpty());
    assertFalse(((File) download.target).exists());
    assertNull(download.callback);
    assertFalse(dialog.isShowing());
  }
}
