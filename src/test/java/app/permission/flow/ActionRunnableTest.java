/*
 * Checks that ActionRunnable, built from a target object and an integer kind, acts on that target
 * in a way set by the pair. The actions covered are reporting a background permission, seeking
 * cast and video playback, setting seek text, hiding a title, copying telephony state, clearing a
 * proxy host and showing a view in a dialog. Most runs go through the run helper; one is posted to
 * the main looper, which the Robolectric shadow then drains by hand. The got list gathers callback
 * output and starts empty in each test.
 */
package app.permission.flow;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.*;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import app.control.*;
import app.media.CallbackAdapter;
import app.permission.builder.PermissionBuilder;
import app.player.PlayerImpl;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.*;
import com.fongmi.android.tv.ui.custom.*;
import java.time.Duration;
import java.util.*;
import org.chromium.net.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActionRunnableTest {
  final App app = App.instance;
  final List<Object> got = new ArrayList<>();

  /**
   * Builds the runnable and runs it at once on the calling thread, so each assertion sees the
   * effect without idling a looper.
   */
  static void run(Object target, int kind) {
    new ActionRunnable(target, kind).run();
  }

  @Test
  public void postedLambdaRuns() {
    PermissionRequester requester = new PermissionRequester();
    requester.builder = new PermissionBuilder();
    // The task isn't kept here; the action posted below gets only the requester, so it can reach
    // got::add only through it.
    new BackgroundPermissionTask(null, requester, 0, got::add);
    new Handler(Looper.getMainLooper()).post(new ActionRunnable(new BackgroundPermissionAction(true, requester, 0)));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(Set.of("android.permission.ACCESS_BACKGROUND_LOCATION")), got);
  }

  @Test
  public void seeksByDelta() {
    CastActivity cast = Robolectric.buildActivity(CastActivity.class).setup().get();
    CastSeekParams castSeek = new CastSeekParams();
    castSeek.owner = cast;
    castSeek.value = 10000;
    // Two runs of a 10000 delta from 60000 end at 70000, so only one of them moves the position;
    // the url is set between them. The label shows 70000 ms as 01:10.
    cast.items.setPosition(60000);
    run(castSeek, 1);
    cast.items.url = "http://a/1.mp4";
    run(castSeek, 1);
    assertEquals(List.of(70000L, 70000L, "01:10"), List.of(cast.items.getPosition(), cast.player.position, cast.binding.position.getText() + ""));
    VideoActivity video = Robolectric.buildActivity(VideoActivity.class).setup().get();
    VideoSeekParams videoSeek = new VideoSeekParams();
    videoSeek.owner = video;
    videoSeek.value = -5000;
    video.items.setPosition(60000);
    video.player.position = 1;
    video.binding.control.setVisibility(View.GONE);
    // Kind 2 moves the item by -5000 to 55000, brings the player position from 1 to 0 and shows
    // the hidden control.
    run(videoSeek, 2);
    assertEquals(List.of(55000L, 0L, View.VISIBLE), List.of(video.items.getPosition(), video.player.position, video.binding.control.getVisibility()));
  }

  @Test
  public void viewsAndChromiumHooks() {
    CustomSeekView seek = new CustomSeekView(app, null);
    seek.player = new PlayerImpl();
    seek.player.position = 65000;
    // 65000 ms shows as 01:05.
    run(seek, 3);
    CustomTitleView title = new CustomTitleView(app, null);
    title.visible = true;
    run(title, 4);
    assertTrue("01:05".equals(seek.getText() + "") && !title.visible);
    shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkOperator("46001");
    AndroidTelephonyManagerBridge bridge = new AndroidTelephonyManagerBridge(app);
    run(bridge, 6);
    ProxyChangeListener proxy = new ProxyChangeListener();
    proxy.proxyHost = "old";
    run(proxy, 7);
    assertTrue("46001".equals(bridge.networkOperator) && proxy.proxyHost == null);
  }

  @Test
  public void viewShowsInADialogOnce() {
    Robolectric.buildActivity(CastActivity.class).setup();
    DialogHolder holder = new DialogHolder();
    PermissionDialogView view = holder.view = new PermissionDialogView(app);
    new FrameLayout(app).addView(view);
    view.owner = () -> got.add("ran");
    // Posted with a 1000 delay; idling 2 seconds below still leaves got empty, so running the
    // holder keeps this post from firing.
    App.post(view.owner, 1000);
    run(holder, 5);
    Object shown = view.dialog;
    // A second run reuses the dialog already shown: there is one shown dialog in all, and
    // view.dialog keeps the same value.
    run(holder, 5);
    Dialog dialog = (Dialog) ((CallbackAdapter) shown).target;
    WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
    assertTrue(dialog.isShowing() && ShadowDialog.getShownDialogs().size() == 1 && view.dialog == shown);
    assertEquals(List.of(256, 376, 0f), List.of(attrs.width, attrs.height, attrs.dimAmount));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertTrue(got.isEmpty());
  }
}
