/*
 * Checks CallbackAdapter, whose constructor argument decides which role it plays. The roles it
 * tests are a fonts provider client, an X5 install listener, an audio sink listener feeding a
 * renderer, a content info builder, a loader callback for a pending load, a view controller or
 * dialog factory, and an object pool. Several checks depend on events posted to the main looper,
 * so tests run it with idle() before asserting.
 */
package app.media;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.*;
import android.database.*;
import android.net.Uri;
import android.os.*;
import app.engine.WakeupListener;
import app.fetch.PendingLoad;
import app.loader.Loader;
import app.player.PlaybackDialogs;
import app.permission.flow.PermissionDialogView;
import app.pool.LoadData;
import app.state.LoadState;
import app.timing.Throttle;
import app.view.*;
import com.bumptech.glide.AppUtil;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.SettingCustomActivity;
import java.io.*;
import java.util.ConcurrentModificationException;
import java.util.concurrent.ExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {
  /** A fonts provider: file_id 7 is file, result code 0; other columns echo the selection. */
  public static final class Fonts extends ContentProvider {
    public static File file;
    public boolean onCreate() { return true; }
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      MatrixCursor cursor = new MatrixCursor(projection);
      Object[] row = new Object[projection.length];
      // Columns named file_id get 7 only when a file is set, and result_code gets 0. Each other
      // column echoes the selection and the first argument, so a test can read back what the
      // client sent.
      for (int i = 0; i < row.length; i++) row[i] = projection[i].equals("file_id") && file != null ? 7 : projection[i].equals("result_code") ? 0 : selection + " " + args[0];
      cursor.addRow(row);
      return cursor;
    }
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
      return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }
    public String getType(Uri uri) { return null; }
    public Uri insert(Uri uri, ContentValues values) { return null; }
    public int delete(Uri uri, String s, String[] a) { return 0; }
    public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void queriesTheFontsProvider() {
    Robolectric.setupContentProvider(Fonts.class, "fonts");
    CallbackAdapter client = new CallbackAdapter(App.instance.getContentResolver().acquireContentProviderClient("fonts"));
    Cursor cursor = client.queryContent(Uri.parse("content://fonts/list"), new String[] {"_id"}, new String[] {"Noto Color Emoji Compat"});
    cursor.moveToFirst();
    // The client is expected to query with the selection "query = ?" and the font name as its
    // argument.
    assertEquals("query = ? Noto Color Emoji Compat", cursor.getString(0));
    cursor.close();
    client.close();
    // A client built with no provider returns a null cursor and must still close without throwing.
    CallbackAdapter none = new CallbackAdapter((Object) null);
    assertNull(none.queryContent(Uri.EMPTY, null, null));
    none.close();
  }

  @Test
  public void x5InstallStoresAndShowsTheParser() {
    SettingCustomActivity activity = Robolectric.buildActivity(SettingCustomActivity.class).setup().get();
    CallbackAdapter listener = new CallbackAdapter(activity);
    listener.onDownloadProgress(50);
    listener.onInstallFinish(232);
    // Entry 0 in the log is the progress call, so the install result is entry 1.
    assertEquals("onInstallFinish:232", org.robolectric.shadows.ShadowLog.getLogsForTag("CallbackAdapter").get(1).msg);
    // Install code 232 must select the system WebView, storing parser 0 and showing its name.
    assertEquals("0 System WebView", AppUtil.prefs().getInt("parse_webview", -1) + " " + activity.binding.parseWebviewText.getText());
    idle();
    // Code 200 must select X5, storing 1, and schedule a main-looper task 500 ms ahead.
    listener.onInstallFinish(200);
    assertEquals("1 X5 WebView", AppUtil.prefs().getInt("parse_webview", -1) + " " + activity.binding.parseWebviewText.getText());
    assertEquals(SystemClock.uptimeMillis() + 500, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
  }

  @Test
  public void audioSinkEventsReachTheRenderer() {
    AudioRenderer renderer = new AudioRenderer();
    CallbackAdapter sink = new CallbackAdapter(renderer);
    sink.onBufferUpdate(4096, 2, 120);
    idle();
    // Before the dispatcher has a handler, a buffer update must not be counted as an underrun.
    assertEquals(0, renderer.eventDispatcher.underruns);
    renderer.eventDispatcher.handler = new Handler(Looper.getMainLooper());
    renderer.playbackDialogs = new PlaybackDialogs();
    AudioTrackConfig config = new AudioTrackConfig();
    sink.onBufferUpdate(4096, 2, 120);
    sink.onSessionIdChanged(7);
    sink.onDataPending(config);
    sink.onSeek(1000);
    sink.onPlayingChanged(true);
    Exception error = new IllegalStateException();
    sink.onAudioSinkError(error);
    // All events from the sink calls above are posted and arrive only once the looper runs. They
    // give one underrun, session 7, playout start 1000, skip silence on, the pending track, the
    // error, and a dialog shown.
    idle();
    AudioEventDispatcher d = renderer.eventDispatcher;
    assertEquals(java.util.List.of(1, 7, 1000L), java.util.List.of(d.underruns, d.audioSessionId, d.playoutStartMs));
    assertTrue(d.skipSilenceEnabled && d.audioTrack == config && d.sinkError == error && renderer.playbackDialogs.instance != null);
    // onDataReady clears the track that onDataPending recorded.
    sink.onDataReady(config);
    idle();
    assertNull(d.audioTrack);
    int[] runs = {0};
    renderer.capabilitiesListener = () -> runs[0]++;
    renderer.wakeupListener = new WakeupListener(d.handler, () -> runs[0]++);
    sink.onCapabilitiesChanged();
    // markFinished puts the wakeup owner to sleep, and onPlaybackEnded wakes it again after idle.
    sink.markFinished();
    assertTrue(renderer.wakeupListener.owner.sleeping);
    sink.onPlaybackEnded();
    idle();
    assertFalse(renderer.wakeupListener.owner.sleeping);
    // One count comes from the capabilities listener and one from the wakeup callback.
    assertEquals(2, runs[0]);
    sink.markEndOfStream();
    sink.enableFlag();
    assertTrue(renderer.endOfStream && renderer.flagEnabled);
  }

  @Test
  public void buildsPlatformContentInfo() {
    // Source 2 and flags 1, set through applyFlags, must both reach the built content info.
    CallbackAdapter builder = new CallbackAdapter(ClipData.newPlainText("l", "t"), 2);
    builder.applyFlags(1);
    ContentData data = builder.buildInfo();
    assertTrue(data.source == 2 && data.flags == 1);
  }

  @Test
  public void loaderFailsOrCompletesThePendingLoad() throws Exception {
    PendingLoad failed = new PendingLoad();
    IOException error = new IOException("404");
    // A load error is expected to return Loader.ABORT and fail the pending future with the same
    // IOException.
    assertSame(Loader.ABORT, new CallbackAdapter(failed).onLoadError(null, 1000, 50, error, 1));
    assertSame(error, assertThrows(ExecutionException.class, failed.result::get).getCause());
    PendingLoad done = new PendingLoad();
    new CallbackAdapter(done).onLoadFinished(null, 0, 0);
    assertTrue(done.result.isDone() && !done.result.isCompletedExceptionally());
    // While loading is marked inactive, a finished load must fail its future with an IOException
    // caused by a ConcurrentModificationException. The flag is reset right after the call so later
    // tests see it active.
    LoadState.active = false;
    PendingLoad late = new PendingLoad();
    new CallbackAdapter(late).onLoadFinished(null, 0, 0);
    LoadState.active = true;
    Throwable cause = assertThrows(ExecutionException.class, late.result::get).getCause();
    assertTrue(cause instanceof IOException && cause.getCause() instanceof ConcurrentModificationException);
  }

  @Test
  public void viewGetsAControllerOrADialog() {
    App.instance.activity = Robolectric.buildActivity(SettingCustomActivity.class).setup().get();
    PermissionDialogView panel = new PermissionDialogView(App.instance.activity);
    // Selector 17 wraps the view in an API 30 controller that keeps the same view.
    assertSame(panel, ((ViewControllerApi30) new CallbackAdapter(panel, 17).target).view);
    Dialog dialog = (Dialog) (panel.dialog = new CallbackAdapter(panel, 0).target);
    dialog.show();
    dialog.dismiss();
    // Dismissing the dialog from selector 0 must clear the panel's dialog field once the looper
    // runs.
    idle();
    assertNull(panel.dialog);
  }

  @Test
  public void poolKeepsTenAndHolders() {
    CallbackAdapter pool = new CallbackAdapter(0);
    LoadData first = new LoadData();
    for (int i = 0; i < 11; i++) pool.recycle(i == 0 ? first : new LoadData());
    // The first object recycled must be the first one obtained.
    assertSame(first, pool.obtain());
    for (int i = 0; i < 9; i++) pool.obtain();
    // After that and nine more obtains, a further obtain must still return an object.
    assertNotNull(pool.obtain());
    // Selector 18 builds a throttle with a 500 ms interval.
    assertEquals(500, ((Throttle) new CallbackAdapter(18).target).intervalMs);
  }
}
