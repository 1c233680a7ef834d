/*
 * Robolectric tests that drive app objects on the paused main looper and check their visible
 * effects. Most cases wrap a target object with an integer code in a TaskRunnable, call run()
 * directly, then assert on the target's state. Other cases call the object under test directly.
 * The helper shown() attaches a view to a freshly set-up activity, so layout, focus and
 * invalidation behave as they do on screen. The helper idle() advances the main looper, so work
 * that was posted or delayed runs before the assertions.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.*;
import android.telephony.TelephonyManager;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;
import androidx.activity.ReportFullyDrawnExecutor;
import com.google.android.material.timepicker.TimeInputField;
import androidx.emoji2.text.FontRequestMetadataLoader;
import androidx.fragment.app.ViewStateFragment;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.ui.DefaultTimeBar;
import app.dispatch2.NetworkMonitor;
import app.media.CallbackAdapterTest;
import bandwidth.BandwidthEstimator;
import clock.*;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.History;
import com.fongmi.android.tv.ui.activity.*;
import com.fongmi.quickjs.crawler.Spider;
import com.google.android.material.sidesheet.SideSheetBehavior;
import emoji.EmojiRepository;
import java.io.*;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import loader.LoadCallback;
import monitor.IdleWatcher;
import observer.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import app.player.*;
import video.VideoSurfaceHolder;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
  /**
   * Robolectric's paused main looper runs posted messages only when advanced. idle(0) flushes work
   * that is already due, and larger values also run messages delayed by up to that many
   * milliseconds of fake clock.
   */
  static void idle(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  /**
   * Each call builds and sets up a new activity. The view is returned unchanged, so the helper can
   * be used inline in a declaration.
   */
  static <T extends View> T shown(T view) {
    Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
    return view;
  }

  @Test
  public void sheetSettlesFrameByFrame() {
    View view = shown(new View(App.instance));
    SideSheetBehavior sheet = new SideSheetBehavior(view);
    // Settling toward state 3 at offset 100 puts the sheet in state 2 at once. State 3 and a left
    // edge of 100 are reached only after frames run under idle().
    sheet.startSettling(3, 100);
    assertEquals(2, sheet.state);
    idle(1000);
    assertTrue(sheet.state == 3 && view.getLeft() == 100);
    // State 4 is set while a settle toward 5 is still in flight, and it must win: after the frames
    // run, the sheet stays at 4 instead of finishing the settle.
    sheet.startSettling(5, 0);
    sheet.setStateInternal(4);
    idle(1000);
    assertEquals(4, sheet.state);
  }

  @Test
  public void videoSurfaceIsLetGo() {
    VideoSurfaceHolder holder = new VideoSurfaceHolder();
    // Each chained assignment also keeps the object in a local, so the test can still check it
    // after release() clears the holder's fields.
    SurfaceTexture texture = holder.surfaceTexture = new SurfaceTexture(0);
    Surface surface = holder.surface = new Surface(texture);
    PlayerImpl player = new PlayerImpl();
    player.surface = holder.surface;
    // A listener bound to the player lets the final assertion check that release() also reaches
    // the player through its listeners and clears player.surface.
    holder.listeners.add(new SurfaceListener(player));
    holder.release();
    idle(0);
    assertTrue(!surface.isValid() && player.surface == null && holder.surface == null && holder.surfaceTexture == null);
  }

  @Test
  public void newNetworkTypeRestartsTheEstimate() {
    // The country ISO is set in lower case, and the estimator is expected to report it upper-cased
    // as CN.
    shadowOf((TelephonyManager) App.instance.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("cn");
    // Runnable::run used as an executor runs each task inline on the submitting thread.
    NetworkMonitor monitor = new NetworkMonitor(Runnable::run);
    monitor.networkType = 2;
    BandwidthEstimator meter = new BandwidthEstimator(App.instance, monitor, true);
    // A pending sample is seeded: 50000 bytes over 5000 ms, one open stream and one percentile
    // sample. The idle after construction must flush it, so the reported bytes and elapsed time
    // match the seed, the byte counter drops to 0 and the percentile samples are cleared.
    meter.streamCount = 1;
    meter.sampleStartTimeMs = SystemClock.elapsedRealtime() - 5000;
    meter.sampleBytesTransferred = 50000;
    meter.percentiles.samples.add(1);
    idle(0);
    assertEquals(List.of("CN", 6_000_000L, 50000L, 5000, 6_000_000L, 0L), List.of(meter.countryCode, meter.bitrateEstimate, meter.reportedBytes, meter.reportedElapsedMs, meter.reportedBitrateEstimate, meter.sampleBytesTransferred));
    assertTrue(meter.percentiles.samples.isEmpty());
    // After a switch to network type 1, the estimator takes the new type, while the byte counter
    // set just before stays at 10 and is not reset.
    meter.sampleBytesTransferred = 10;
    monitor.onNetworkType(1);
    idle(0);
    assertTrue(meter.networkType == 1 && meter.sampleBytesTransferred == 10);
  }

  @Test
  public void smallJobs() throws Exception {
    Subscription.Owner owner = new Subscription.Owner();
    List<Object> removed = new ArrayList<>();
    Subscription subscription = new Subscription(owner, "k", removed::add);
    // Calling remove() twice must report the key to the callback only once and leave the owner's
    // subscription set empty.
    subscription.remove();
    subscription.remove();
    idle(0);
    assertEquals(List.of("k"), removed);
    assertTrue(owner.subscriptions.isEmpty());
    Receiver receiver = new Receiver();
    new TaskRunnable(receiver, 4).run();
    assertTrue(receiver.isDone());
    ByteArrayInputStream stream = new ByteArrayInputStream(new byte[] {1, 2, 3});
    // Code 5 on a stream consumes all three bytes, so none remain available.
    new TaskRunnable(stream, 5).run();
    assertEquals(0, stream.available());
    int[] priority = {0};
    // The inner task, wrapped with code 12 and run on a WorkItem thread, records that thread's
    // priority. Code 6 must get the thread running, because join() on an unstarted thread returns
    // at once and the value would stay 0. The value 10 is Android's THREAD_PRIORITY_BACKGROUND.
    Thread thread = new work.WorkItem(new TaskRunnable((Runnable) () -> priority[0] = android.os.Process.getThreadPriority(android.os.Process.myTid()), 12));
    new TaskRunnable(thread, 6).run();
    thread.join();
    assertEquals(10, priority[0]);
    state.PendingCounter counter = new state.PendingCounter();
    counter.count = 3;
    // Code 11 lowers the pending count by one, from 3 to 2.
    new TaskRunnable(counter, 11).run();
    assertEquals(2, counter.count);
    History old = new History(), newer = new History();
    old.key = newer.key = "v";
    newer.updateTime = 2;
    app.compat.CompatHelper.sharedInstance = null;
    // The newer record (updateTime 2) is saved first and the older one, whose updateTime is left
    // unset, second, under the same key. The query expects 2, so the later save of an older record
    // must not replace the newer row.
    new TaskRunnable(List.of(newer), 22).run();
    new TaskRunnable(List.of(old), 22).run();
    assertEquals(2, android.database.DatabaseUtils.longForQuery(app.compat.CompatHelper.getSharedInstance(App.instance).helper.getDatabase(), "SELECT updateTime FROM history WHERE key = ?", new String[]{"v"}));
    Spider spider = new Spider();
    // destroy() must shut down the spider's executor. awaitTermination returns true only once it
    // has fully terminated, allowed up to five seconds here.
    spider.destroy();
    assertTrue(spider.executor.awaitTermination(5, TimeUnit.SECONDS));
  }

  @Test
  public void viewJobsAfterAFrame() {
    View view = shown(new View(App.instance));
    ReportFullyDrawnExecutor executor = new ReportFullyDrawnExecutor(view);
    int[] runs = {0};
    executor.execute(() -> runs[0]++);
    // A 20 ms idle first lets a frame pass. After code 17 runs on the executor, the queued task
    // must have run exactly once in total.
    idle(20);
    new TaskRunnable(executor, 17).run();
    assertEquals(1, runs[0]);
    DefaultTimeBar bar = new DefaultTimeBar(App.instance, null);
    bar.scrubbing = true;
    // Code 13 ends an in-progress scrub on the time bar.
    new TaskRunnable(bar, 13).run();
    assertFalse(bar.scrubbing);
  }

  @Test
  public void forwardsToItsTarget() {
    TimeInputField view = shown(new TimeInputField(App.instance));
    // The idle lets the first layout pass finish, so isLayoutRequested afterwards reflects only
    // the request made by the ScreenUpdater task.
    idle(20);
    new TaskRunnable(new screen.ScreenUpdater(view), 8).run();
    assertTrue(view.isLayoutRequested());
    // The invalidation flag is cleared first, so the next assertion sees only what the StateHolder
    // task did.
    shadowOf(view).clearWasInvalidated();
    new TaskRunnable(new state.StateHolder(view), 10).run();
    assertTrue(shadowOf(view).wasInvalidated());
    // Code 27 applied to the view itself must give it focus.
    new TaskRunnable(view, 27).run();
    assertTrue(view.isFocused());
    int[] runs = {0};
    // Code 14 on an ActionItem runs its action exactly once.
    new TaskRunnable(new action.ActionItem(() -> runs[0]++), 14).run();
    assertEquals(1, runs[0]);
  }

  @Test
  public void redrawsPlayerAndRebuildsMenus() {
    androidx.media3.ui.PlayerView player = shown(new androidx.media3.ui.PlayerView(App.instance, null));
    // Clearing the flag first means the assertion reflects only the code 15 task.
    shadowOf(player).clearWasInvalidated();
    new TaskRunnable(player, 15).run();
    assertTrue(shadowOf(player).wasInvalidated());
    Activity cast = Robolectric.buildActivity(CastActivity.class).setup().get();
    Activity component = Robolectric.buildActivity(androidx.activity.ComponentActivity.class).setup().get();
    // Each options menu gets one item. Codes 16 and 18 must then leave zero items across both
    // menus once the looper has run.
    for (Activity activity : List.of(cast, component)) shadowOf(activity).getOptionsMenu().add("x");
    new TaskRunnable(cast, 16).run();
    new TaskRunnable(component, 18).run();
    idle(100);
    assertEquals(0, shadowOf(cast).getOptionsMenu().size() + shadowOf(component).getOptionsMenu().size());
  }

  @Test
  public void recreatesAnActivityNotFinishing() {
    Activity activity = Robolectric.buildActivity(SettingCustomActivity.class).setup().get();
    // recreate() on an activity that is not finishing destroys it once the looper runs. Code 7 on
    // an activity that has already called finish() must leave it undestroyed.
    recreate.ActivityRestarter.recreate(activity);
    idle(0);
    assertTrue(activity.isDestroyed());
    Activity finishing = Robolectric.buildActivity(SettingCustomActivity.class).setup().get();
    finishing.finish();
    new TaskRunnable(finishing, 7).run();
    assertFalse(finishing.isDestroyed());
  }

  /**
   * Builds a small font file for the emoji loader test and writes it to a temp file. ByteBuffer
   * writes big-endian, and allocate() zero-fills, so bytes that are skipped, such as the gap left
   * by position(12), stay zero. The last int written, 0xE0E1E2E3, is the value the loader test
   * reads back as the first int of the parsed metadata.
   */
  static File font() throws IOException {
    ByteBuffer font = ByteBuffer.allocate(64);
    font.putInt(0x10000).putShort((short) 1).position(12);
    font.putInt(0x6D657461).putInt(0).putInt(28).putInt(36);
    font.putInt(1).putInt(0).putInt(0).putInt(1).putInt(0x456D6A69).putInt(28).putInt(4).putInt(0xE0E1E2E3);
    File file = File.createTempFile("emoji", ".ttf");
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(font.array());
    }
    return file;
  }

  @Test
  public void emojiFontLoadsOrFails() throws Exception {
    CallbackAdapterTest.Fonts.file = font();
    // The font file is served by a test content provider registered under the authority "fonts",
    // which the first loader request names.
    Robolectric.setupContentProvider(CallbackAdapterTest.Fonts.class, "fonts");
    LoadCallback loaded = new LoadCallback();
    new FontRequestMetadataLoader(App.instance, "fonts", "Noto Color Emoji Compat").load(loaded);
    // load() reports through the callback, and get() blocks for up to five seconds waiting for the
    // result.
    EmojiRepository emoji = loaded.get(5, TimeUnit.SECONDS);
    assertNotNull(emoji.typeface);
    assertEquals(0xE0E1E2E3, emoji.metadata.getInt(0));
    LoadCallback missing = new LoadCallback();
    // A request to the unregistered authority "none" must fail. The callback completes
    // exceptionally, and the cause's message carries result code 1.
    new FontRequestMetadataLoader(App.instance, "none", "x").load(missing);
    Throwable error = assertThrows(ExecutionException.class, () -> missing.get(5, TimeUnit.SECONDS)).getCause();
    assertEquals("fetchFonts result is not OK. (1)", error.getMessage());
  }

  @Test
  public void lifecycleAndStateRestore() {
    ViewStateFragment fragment = new ViewStateFragment();
    Bundle saved = new Bundle();
    // When the view lifecycle is created with a saved bundle and initialized, the saved-state
    // controller receives that same bundle instance, and the fragment's savedViewRegistryState is
    // then null.
    fragment.createViewLifecycle(saved);
    fragment.viewLifecycleOwner.initialize();
    assertSame(saved, fragment.viewLifecycleOwner.savedStateRegistryController.restoredState);
    assertNull(fragment.savedViewRegistryState);
    ProcessLifecycleOwner process = new ProcessLifecycleOwner();
    // Code 21 on the process owner must send both pause and stop, leaving ON_STOP as the
    // registry's last event.
    new TaskRunnable(process, 21).run();
    assertTrue(process.pauseSent && process.stopSent);
    assertEquals(androidx.lifecycle.Lifecycle.Event.ON_STOP, process.registry.event);
  }

  @Test
  public void screensShowTheirContent() {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    // After the home callback succeeds and the looper runs, the content's progress state is 1.
    new callback.HomeCallback(home).success();
    idle(0);
    assertEquals(1, home.getBinding().content.progress.state);
    KeepActivity keep = Robolectric.buildActivity(KeepActivity.class).setup().get();
    // An empty item list gives progress state 2 and leaves the recycler unfocused. A list with one
    // item gives state 1 and moves focus to the recycler.
    keep.setItems(List.of());
    idle(0);
    assertEquals(2, keep.binding.progress.state);
    assertFalse(keep.binding.recycler.isFocused());
    keep.setItems(List.of("v"));
    idle(0);
    assertEquals(1, keep.binding.progress.state);
    assertTrue(keep.binding.recycler.isFocused());
    SettingBackupActivity backup = Robolectric.buildActivity(SettingBackupActivity.class).setup().get();
    // A successful backup callback must leave a dialog showing once the looper runs.
    new callback.BackupCallback(backup).success();
    idle(0);
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void idlePlayerResetsAfterFiveMinutes() {
    MediaPlayer player = new MediaPlayer();
    ShadowMediaPlayer shadow = shadowOf(player);
    shadow.setState(ShadowMediaPlayer.State.PREPARED);
    IdleWatcher watcher = new IdleWatcher(player);
    // 299_999 ms of idle time keeps the player prepared. One more millisecond reaches 300_000 ms,
    // five minutes, which resets the player to IDLE and zeroes the elapsed counter.
    watcher.idle(299_999);
    idle(0);
    assertEquals(ShadowMediaPlayer.State.PREPARED, shadow.getState());
    watcher.idle(1);
    idle(0);
    assertEquals(ShadowMediaPlayer.State.IDLE, shadow.getState());
    assertEquals(0, watcher.elapsedMs);
  }

  @Test
  public void clockShowsTheTime() {
    TextView view = new TextView(App.instance);
    ClockState clock = new ClockState("HH:mm", view, null);
    int[] ticks = {0};
    clock.listener = () -> ticks[0]++;
    // A single run with code 9 writes the current time into the view in the clock's HH:mm pattern
    // and calls the listener once.
    new TaskRunnable(new ClockController(clock), 9).run();
    assertEquals(new SimpleDateFormat("HH:mm").format(new Date()), view.getText().toString());
    assertEquals(1, ticks[0]);
  }
}
