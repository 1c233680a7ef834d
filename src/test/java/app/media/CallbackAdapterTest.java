package app.media;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.*;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import app.engine.WakeupListener;
import app.fetch.PendingLoad;
import app.loader.Loader;
import app.player.PlaybackDialogs;
import app.pool.LoadData;
import app.state.LoadState;
import app.timing.Throttle;
import app.view.ContentData;
import app.view.ViewControllerApi30;
import com.bumptech.glide.OoOoOo0O0o0oO0o0_2;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.SettingCustomActivity;
import java.io.IOException;
import java.util.ConcurrentModificationException;
import java.util.concurrent.ExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {
  /** A fonts provider that answers with the selection it was asked. */
  public static final class Fonts extends ContentProvider {
    public boolean onCreate() { return true; }
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      MatrixCursor cursor = new MatrixCursor(projection);
      cursor.addRow(new Object[] {selection + " " + args[0]});
      return cursor;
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
    Cursor cursor = client.queryContent(Uri.parse("content://fonts/list"), new String[] {"file_id"}, new String[] {"Noto Color Emoji Compat"});
    cursor.moveToFirst();
    assertEquals("query = ? Noto Color Emoji Compat", cursor.getString(0));
    cursor.close();
    client.close();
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
    assertEquals(0, OoOoOo0O0o0oO0o0_2.prefs().getInt("parse_webview", -1));
    assertEquals("System", activity.binding.parseWebviewText.getText().toString());
    idle();
    listener.onInstallFinish(200);
    assertEquals(1, OoOoOo0O0o0oO0o0_2.prefs().getInt("parse_webview", -1));
    assertEquals("X5", activity.binding.parseWebviewText.getText().toString());
    assertEquals(SystemClock.uptimeMillis() + 500, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
  }

  @Test
  public void audioSinkEventsReachTheRenderer() {
    AudioRenderer renderer = new AudioRenderer();
    CallbackAdapter sink = new CallbackAdapter(renderer);
    sink.onBufferUpdate(4096, 2, 120);
    idle();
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
    idle();
    AudioEventDispatcher d = renderer.eventDispatcher;
    assertEquals(1, d.underruns);
    assertEquals(7, d.audioSessionId);
    assertNotNull(renderer.playbackDialogs.instance);
    assertSame(config, d.audioTrack);
    assertEquals(1000, d.playoutStartMs);
    assertTrue(d.skipSilenceEnabled);
    assertSame(error, d.sinkError);
    sink.onDataReady(config);
    idle();
    assertNull(d.audioTrack);
    int[] runs = {0};
    renderer.capabilitiesListener = () -> runs[0]++;
    renderer.wakeupListener = new WakeupListener(d.handler, () -> runs[0]++);
    sink.onCapabilitiesChanged();
    sink.markFinished();
    assertTrue(renderer.wakeupListener.owner.sleeping);
    sink.onPlaybackEnded();
    idle();
    assertFalse(renderer.wakeupListener.owner.sleeping);
    assertEquals(2, runs[0]);
    sink.markEndOfStream();
    sink.enableFlag();
    assertTrue(renderer.endOfStream && renderer.flagEnabled);
  }

  @Test
  public void buildsPlatformContentInfo() {
    CallbackAdapter builder = new CallbackAdapter(ClipData.newPlainText("l", "t"), 2);
    builder.applyFlags(1);
    builder.setUri(Uri.parse("https://x/"));
    ContentData data = builder.buildInfo();
    assertEquals(2, data.source);
    assertEquals(1, data.flags);
    assertEquals("https://x/", data.linkUri.toString());
  }

  @Test
  public void loaderFailsOrCompletesThePendingLoad() throws Exception {
    PendingLoad failed = new PendingLoad();
    IOException error = new IOException("404");
    assertSame(Loader.ABORT, new CallbackAdapter(failed).onLoadError(null, 1000, 50, error, 1));
    assertSame(error, assertThrows(ExecutionException.class, failed.result::get).getCause());
    PendingLoad done = new PendingLoad();
    new CallbackAdapter(done).onLoadFinished(null, 0, 0);
    assertTrue(done.result.isDone() && !done.result.isCompletedExceptionally());
    LoadState.active = false;
    PendingLoad late = new PendingLoad();
    new CallbackAdapter(late).onLoadFinished(null, 0, 0);
    LoadState.active = true;
    Throwable cause = assertThrows(ExecutionException.class, late.result::get).getCause();
    assertTrue(cause instanceof IOException && cause.getCause() instanceof ConcurrentModificationException);
  }

  /** A view that is told when its dialog goes. */
  static final class Panel extends View implements DialogInterface.OnDismissListener {
    boolean dismissed;
    Panel(Context context) { super(context); }
    public void onDismiss(DialogInterface dialog) { dismissed = true; }
  }

  @Test
  public void viewGetsAControllerOrADialog() {
    App.instance.activity = Robolectric.buildActivity(SettingCustomActivity.class).setup().get();
    Panel panel = new Panel(App.instance.activity);
    assertSame(panel, ((ViewControllerApi30) new CallbackAdapter(panel, 17).target).view);
    Dialog dialog = (Dialog) new CallbackAdapter(panel, 0).target;
    dialog.show();
    dialog.dismiss();
    idle();
    assertTrue(panel.dismissed);
  }

  @Test
  public void poolKeepsTenAndHolders() {
    CallbackAdapter pool = new CallbackAdapter(0);
    LoadData first = new LoadData();
    for (int i = 0; i < 11; i++) pool.recycle(i == 0 ? first : new LoadData());
    assertSame(first, pool.obtain());
    for (int i = 0; i < 9; i++) pool.obtain();
    assertNotNull(pool.obtain());
    assertEquals(500, ((Throttle) new CallbackAdapter(18).target).intervalMs);
  }
}
