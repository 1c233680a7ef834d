/*
 * Exercises app.dispatch.DispatchTask. The task is built from a target, an argument and an integer
 * kind, and the run helper runs it on the test thread. Each test picks kinds and checks their side
 * effects on the target. The cases cover surface swaps, state posted to a handler thread, DRM
 * session scheduling, values forwarded to consumers, holder reloads, player and analytics events,
 * small UI and file jobs, subtitle visibility per screen, search history, word lists, failure
 * reporting and a site search against a local HTTP server. The main looper is idled wherever a
 * result is posted rather than applied directly.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.*;
import android.support.v4.media.session.UpdateDownload;
import android.view.Surface;
import android.view.View;

import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import com.bumptech.glide.AppUtil;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.ui.activity.*;
import com.sun.net.httpserver.HttpServer;
import com.xunlei.downloadlib.XLTaskHelper;
import com.xunlei.downloadlib.parameter.GetTaskId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.*;
import java.util.function.*;

import app.bridge.Event;
import app.dispatch2.*;
import app.drm.*;
import app.load.Holder;
import app.media.AppDialog;
import app.model.*;
import app.player.*;
import app.source.*;
import app.ui.StateHolder;
import app.wrap.Wrapper;
import video.VideoSurfaceHolder;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
  /**
   * Collects the values handed to the add consumer in arrival order, so tests can assert on both
   * content and sequence.
   */
  final List<Object> got = new ArrayList<>();
  final Consumer<Object> add = got::add;

  /**
   * Runs the task synchronously, so any effect that is not posted elsewhere is visible as soon as
   * this returns.
   */
  static void run(Object target, Object arg, int kind) {
    new DispatchTask(target, arg, kind).run();
  }

  /**
   * setup() drives the activity through create, start and resume, so its views and bindings exist
   * before a task touches them.
   */
  static <T extends Activity> T start(Class<T> type) {
    return Robolectric.buildActivity(type).setup().get();
  }

  /**
   * Running kind 0 twice on one holder checks three things. The second texture replaces the first,
   * the listener hands the new surface to the player, and the first Surface is no longer valid
   * afterwards.
   */
  @Test
  public void surfaceSwapReleasesOldPairAfterListeners() {
    VideoSurfaceHolder holder = new VideoSurfaceHolder();
    PlayerImpl player = new PlayerImpl();
    holder.listeners.add(new SurfaceListener(player));
    run(holder, new SurfaceTexture(1), 0);
    Surface first = holder.surface;
    SurfaceTexture texture = new SurfaceTexture(2);
    run(holder, texture, 0);
    assertSame(texture, holder.surfaceTexture);
    assertSame(holder.surface, player.surface);
    assertFalse(first.isValid());
  }

  /**
   * Kind 1 applies the function to value and posts the result to the holder's handler as
   * foreground. On the main looper, 3 becomes 4 in both fields after idling. Once the handler's
   * thread has quit, value still advances to 5 but foreground is expected to stay at 4.
   */
  @Test
  public void stateUpdatePostsOnlyToLiveThread() throws Exception {
    StateHolder holder = new StateHolder();
    holder.value = 3;
    holder.ref = new ThreadHandler(new Handler(Looper.getMainLooper()));
    Function<Integer, Integer> next = x -> x + 1;
    run(holder, next, 1);
    // The posted update only lands once the main looper runs its queue.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(4, holder.foreground);
    HandlerThread dead = new HandlerThread("dead");
    dead.start();
    holder.ref = new ThreadHandler(new Handler(dead.getLooper()));
    dead.quit();
    // Joining makes sure the thread has fully ended before the second run posts to it.
    dead.join();
    run(holder, next, 1);
    assertEquals(5, holder.value);
    assertEquals(4, holder.foreground);
  }

  /**
   * The first run, before state and looper are set, is only expected not to throw. With state 1
   * and a looper, the request joins pending and keeps handle 0. After release, one further run
   * adds exactly one session. With the looper cleared, the task is expected to throw
   * NullPointerException.
   */
  @Test
  public void drmSessionIsScheduledOnlyWhenPreparedAndLive() {
    ProgressTracker tracker = new ProgressTracker();
    Request request = new Request(tracker, null);
    run(request, null, 4);
    tracker.state = 1;
    tracker.looper = Looper.getMainLooper();
    run(request, new ListenerCallback(), 4);
    assertEquals(Set.of(request), tracker.pending);
    assertEquals(0, request.handle);
    request.release();
    run(request, null, 4);
    assertEquals(1, tracker.sessions.size());
    tracker.looper = null;
    assertThrows(NullPointerException.class, () -> run(new Request(tracker, null), null, 4));
  }

  /**
   * Kinds 5, 6 and 27 each pass their argument unchanged to a Consumer target. The list shows each
   * value arriving once, in call order.
   */
  @Test
  public void valuesReachTheirCallbacks() {
    Object result = new app.result.ResultHolder();
    Event event = new Event(null, "e", 0);
    run(add, "x", 5);
    run(add, result, 6);
    run(add, event, 27);
    assertEquals(List.of("x", result, event), got);
  }

  /**
   * Kind 7 stores the URI on a Holder and clears ready. Kind 8 follows source.target.handle.owner
   * to the owning Holder and activates the child at ref.index. Index 2 on a two-child list is
   * expected to throw IndexOutOfBoundsException rather than be ignored.
   */
  @Test
  public void holdersReloadAndActivate() {
    Holder holder = new Holder();
    holder.ready = true;
    run(holder, Uri.parse("http://h/a.m3u8"), 7);
    assertFalse(holder.ready);
    assertEquals("http://h/a.m3u8", holder.uri.toString());
    Source source = new Source();
    source.target = new app.group.Group();
    source.target.handle = new SourceOwner();
    ((SourceOwner) source.target.handle).owner = holder;
    holder.holders.addAll(List.of(new Holder(), new Holder()));
    ListenerRef ref = new ListenerRef();
    ref.index = 1;
    run(source, ref, 8);
    assertTrue(holder.holders.get(1).active && !holder.holders.get(0).active);
    ref.index = 2;
    assertThrows(IndexOutOfBoundsException.class, () -> run(source, ref, 8));
  }

  /**
   * Kind 9 runs the given Runnable. The identical exception must propagate unwrapped, and the
   * request must still end up cancelled.
   */
  @Test
  public void runnableFailureStillReleases() {
    Request request = new Request(new ProgressTracker(), null);
    IllegalStateException boom = new IllegalStateException();
    Runnable fail = () -> { throw boom; };
    assertSame(boom, assertThrows(IllegalStateException.class, () -> run(request, fail, 9)));
    assertTrue(request.cancelled);
  }

  /**
   * Kinds 10 to 13 and 26 go through a Wrapper around the player's SurfaceListener. The listener
   * sits in both the player's and the analytics holder's lists, so all events reach one consumer.
   * The events arrive in this order: two Pending events carrying the size callbacks, an Error with
   * the exception and a non-null state, then two analytics Messages of kinds 1 and 3.
   */
  @Test
  public void rendererEventsReachPlayerAndAnalytics() {
    PlayerImpl player = new PlayerImpl();
    ListenerHolder listener = new ListenerHolder(add);
    player.player.listeners.add(listener);
    player.playerHolder.listeners.listeners.add(listener);
    Wrapper wrapper = new Wrapper(new SurfaceListener(player));
    TaskCallback size = new TaskCallback(), size2 = new TaskCallback();
    run(wrapper, size, 11);
    run(wrapper, size2, 10);
    // player.request holds size2, the argument of the kind 10 run, which ran after the kind 11 run
    // with size.
    assertSame(size2, player.request);
    Exception e = new Exception();
    run(wrapper, e, 12);
    run(wrapper, "avc", 13);
    run(wrapper, "aac", 26);
    assertEquals(Set.of(25, 1030, 1019, 1012), listener.flagsBuilder);
    Event[] events = got.toArray(new Event[0]);
    assertTrue(events[0] instanceof app.subtitle.Pending && events[0].payload == size && events[1].payload == size2);
    assertTrue(events[2] instanceof app.events.Error && events[2].payload == e && events[2].state != null);
    assertTrue(events[3] instanceof app.analytics.Message && events[3].kind == 1 && events[4].kind == 3);
  }

  /**
   * Kind 14 shows the bitmap in the PlayerView's image view. Kind 15 leaves kept equal to the new
   * list, with A appearing once. Kind 24 writes the bytes to the file. Kind 25 empties the
   * helper's task list, which held task 0.
   */
  @Test
  public void smallJobs() throws Exception {
    PlayerView view = new PlayerView(App.instance, null);
    Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
    run(view, bitmap, 14);
    assertSame(bitmap, ((BitmapDrawable) view.image.getDrawable()).getBitmap());
    List<Object> kept = new ArrayList<>(List.of("A"));
    run(kept, List.of("A", "B"), 15);
    assertEquals(List.of("A", "B"), kept);
    File file = File.createTempFile("module", ".js");
    run(file, "code".getBytes(), 24);
    assertEquals("code", Files.readString(file.toPath()));
    XLTaskHelper helper = new XLTaskHelper();
    helper.tasks.add(0L);
    run(helper, new GetTaskId(), 25);
    assertTrue(helper.tasks.isEmpty());
  }

  /**
   * Kinds 23, 16 and 18 set a SubtitleView's visibility from the activity they run on. On
   * VideoActivity the view is hidden unless isFullscreen is true. CastActivity and LiveActivity
   * show it.
   */
  @Test
  public void subtitlesFollowScreen() {
    SubtitleView view = new SubtitleView(App.instance, null);
    VideoActivity video = start(VideoActivity.class);
    run(video, view, 23);
    assertEquals(View.GONE, view.getVisibility());
    run(start(CastActivity.class), view, 16);
    assertEquals(View.VISIBLE, view.getVisibility());
    video.isFullscreen = true;
    view.setVisibility(View.GONE);
    run(video, view, 23);
    assertEquals(View.VISIBLE, view.getVisibility());
    view.setVisibility(View.GONE);
    run(start(LiveActivity.class), view, 18);
    assertEquals(View.VISIBLE, view.getVisibility());
  }

  /**
   * Kind 19 moves the term to the front and keeps eight entries. Starting from a to h, searching c
   * gives c,a,b,d,e,f,g,h. Searching z then puts z first and drops h from the end. The run also
   * makes the recycler visible.
   */
  @Test
  public void searchHistoryMovesTermToFrontAndKeepsEight() {
    SearchActivity search = start(SearchActivity.class);
    search.binding.recycler.setVisibility(View.GONE);
    search.history.items.addAll(List.of("a", "b", "c", "d", "e", "f", "g", "h"));
    run(search, "c", 19);
    run(search, "z", 19);
    assertEquals(List.of("z", "c", "a", "b", "d", "e", "f", "g"), search.history.items);
    assertEquals(View.VISIBLE, search.binding.recycler.getVisibility());
  }

  /**
   * Kind 21 loads at most 20 of the 35 words into wordAdapter. Kind 22 loads all 7 into
   * extraAdapter. Kind 20 replaces wordAdapter's contents, so only x remains.
   */
  @Test
  public void wordListsFillAtMostTwenty() {
    WordListActivity words = start(WordListActivity.class);
    List<String> many = Collections.nCopies(35, "w");
    run(words, many, 21);
    run(words, many.subList(0, 7), 22);
    assertEquals(20, words.binding.wordAdapter.getCount());
    assertEquals(7, words.binding.extraAdapter.getCount());
    run(words, List.of("x"), 20);
    assertEquals(List.of("x"), words.binding.wordAdapter.items);
  }

  /**
   * Kind 28 with no callback is expected to show no toast. With a DispatchHolderRef callback, the
   * exception message is toasted, the dialog dismissed, parse_webview reset to 0 and the settings
   * text set to option 0. With kind 7 and the dialog as owner, only the dismissal is checked.
   */
  @Test
  public void setupFailureIsReported() {
    UpdateDownload task = new UpdateDownload();
    run(task, new Exception("ignored"), 28);
    assertNull(ShadowToast.getLatestToast());
    SettingCustomActivity settings = start(SettingCustomActivity.class);
    DispatchHolderRef ref = new DispatchHolderRef();
    AppDialog dialog = new AppDialog(settings);
    dialog.show();
    ref.owner = settings;
    ref.dialog = dialog;
    task.callback = ref;
    // Storing 1 first makes the reset to 0 observable.
    AppUtil.put(1, "parse_webview");
    run(task, new Exception("timeout"), 28);
    assertEquals("timeout", ShadowToast.getTextOfLatestToast());
    assertFalse(dialog.isShowing());
    assertEquals(0, AppUtil.prefs().getInt("parse_webview", -1));
    assertEquals(settings.parseWebviewOptions[0], settings.binding.parseWebviewText.getText() + "");
    ref.kind = 7;
    ref.owner = dialog;
    dialog.show();
    run(task, new Exception(), 28);
    assertFalse(dialog.isShowing());
  }

  /**
   * Kind 29 copies the argument string into the message screen's text view.
   */
  @Test
  public void otherKindsSendTextToMessageScreen() {
    MessageActivity screen = start(MessageActivity.class);
    run(screen, "1.5 KB", 29);
    assertEquals("1.5 KB", screen.text.getText() + "");
  }

  /**
   * Kind 17 searches the given Site for the activity's keyword extra. A local server records each
   * query and answers with one vod entry. The loop polls up to 100 times, 50 ms apart, idling the
   * main looper until the adapter fills. The test expects exactly one request, wd=abc&quick=false,
   * and one resulting item.
   */
  @Test
  public void collectSearchesSiteForKeyword() throws Exception {
    List<String> asked = new Vector<>();
    // Port 0 lets the system choose a free port, which is read back through getAddress() when
    // building the site's api.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      asked.add(exchange.getRequestURI().getQuery());
      exchange.sendResponseHeaders(200, 0);
      exchange.getResponseBody().write("{list:[{vod_name:a}]}".getBytes());
      exchange.close();
    });
    server.start();
    CollectActivity collect = Robolectric.buildActivity(CollectActivity.class, new Intent().putExtra("keyword", "abc")).setup().get();
    run(collect, App.instance.gson.fromJson("{api:'http://127.0.0.1:" + server.getAddress().getPort() + "/'}", Site.class), 17);
    for (int i = 0; i < 100 && collect.collectAdapter.items.isEmpty(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    server.stop(0);
    assertEquals(List.of("wd=abc&quick=false"), asked);
    assertEquals(1, collect.collectAdapter.items.size());
  }
}
