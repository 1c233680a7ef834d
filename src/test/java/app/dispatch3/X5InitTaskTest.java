/*
 * Checks the X5 init task against a host that holds a download URL, a target file and a callback
 * reference. Mode 0 downloads into the target and reports success on the main looper by starting
 * an activity, or reports a failure as a toast. Mode 1 either opens the file and closes a dialog
 * owner, or installs a local core. The install depends on whether the target exists and on the
 * device ABI list, and it records the chosen parser in prefs.
 */
package app.dispatch3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.support.v4.media.session.UpdateDownload;
import app.dispatch.DispatchHolderRef;
import app.media.AppDialog;
import com.bumptech.glide.AppUtil;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.SettingCustomActivity;
import com.tencent.smtt.sdk.QbSdk;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class X5InitTaskTest {
  final UpdateDownload host = new UpdateDownload();
  final DispatchHolderRef ref = new DispatchHolderRef();
  /**
   * The fixed path under the app cache dir is where mode 0 writes the download and where mode 1
   * looks for a local core.
   */
  final File apk = new File(App.instance.getCacheDir(), "x5.tbs.apk");

  /**
   * Wires the reference and target into the host, then runs the task synchronously on the test
   * thread.
   */
  void run(int mode) {
    host.callback = ref;
    host.target = apk;
    new X5InitTask(host, mode).run();
  }

  @Test
  public void modeZeroRunsTheHostsDownloadAndReportsIt() throws Exception {
    File source = File.createTempFile("core", ".apk");
    Files.writeString(source.toPath(), "core");
    // A file URI lets the mode-0 download read the temp file without a network.
    host.value = source.toURI().toString();
    ref.kind = 7;
    run(0);
    assertEquals("core", Files.readString(apk.toPath()));
    // The started activity appears only after the main looper runs, so the result is reported
    // through it.
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(shadowOf(App.instance).getNextStartedActivity());
    // "x" has no URL scheme, so java.net.URL rejects it with "no protocol: x", which the task is
    // expected to show as a toast.
    host.value = "x";
    run(0);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("no protocol: x", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void kindSevenOpensTheFileAndClosesTheDialog() {
    // Runs once before the host is wired, and it only has to finish without throwing.
    new X5InitTask(host, 1).run();
    AppDialog dialog = new AppDialog(App.instance);
    dialog.show();
    ref.kind = 7;
    ref.owner = dialog;
    run(1);
    assertFalse(dialog.isShowing());
    assertEquals(Intent.ACTION_VIEW, shadowOf(App.instance).getNextStartedActivity().getAction());
  }

  @Test
  public void otherKindsInstallTheLocalCoreOnce() throws Exception {
    // The owner here is an activity rather than a dialog, and kind is left at its default.
    ref.owner = Robolectric.buildActivity(SettingCustomActivity.class).setup().get();
    // No apk exists yet, so the parser pref is expected to be 0.
    run(1);
    assertEquals(0, AppUtil.prefs().getInt("parse_webview", -1));
    // With an ABI list that includes arm64-v8a and an existing apk, the install sets the first
    // expected core version, enables the private class loader setting and stores 1.
    ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[] {"x86", "arm64-v8a"});
    apk.createNewFile();
    run(1);
    assertEquals(46279, QbSdk.coreVersion);
    assertEquals(true, QbSdk.settings.get("use_private_classloader"));
    assertEquals(1, AppUtil.prefs().getInt("parse_webview", -1));
    // Clearing the listener and running again checks that a second run after a successful install
    // registers no new listener.
    QbSdk.listener = null;
    run(1);
    assertNull(QbSdk.listener);
    // With the version reset and an ABI list of only armeabi-v7a, the other expected core version
    // must be installed.
    QbSdk.coreVersion = 0;
    ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[] {"armeabi-v7a"});
    run(1);
    assertEquals(46914, QbSdk.coreVersion);
  }
}
