/*
 * Exercises app.dispatch3.DispatchTask, built from a target and a kind, idling the main looper
 * after each run so posted work lands before assertions. The rows helper adds an observer that
 * logs each ranged change into seen as start+count. The list helper attaches an adapter and
 * scrolls to 5, so any other position must come from a task. Tests cover cache size text, list
 * refreshes and scrolls to a chosen row, small targets, focusing a selected episode, the boot-live
 * handoff, holders and events, a countdown of pending loads, a popup and a sheet, and an audio
 * session value.
 */
package app.dispatch3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.DataSetObserver;
import android.os.*;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import app.analytics.PlayerHolder;
import app.databinding.*;
import app.dispatch2.*;
import app.event.EventDispatcher;
import app.grid.GridHost;
import app.input.*;
import app.items.*;
import app.list.*;
import app.listener.EventAction;
import app.listing.ListItemsHolder;
import app.message.ItemEvent;
import app.panel.*;
import app.picker.*;
import app.playback.*;
import app.setting.OptionSet;
import app.sheet.SheetDialog;
import app.ui.*;
import app.work.*;
import com.bumptech.glide.AppUtil;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.*;
import com.fongmi.android.tv.ui.adapter.SelectionAdapter;
import com.fongmi.android.tv.ui.activity.*;
import com.fongmi.android.tv.ui.custom.*;
import com.fongmi.quickjs.crawler.Spider;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.textfield.TextInputLayout;
import java.io.File;
import java.time.Duration;
import java.util.*;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
  final App app = App.instance;
  final List<Object> seen = new ArrayList<>();

  /**
   * Idling after the run means work the task posts to the main thread has finished when this
   * returns. Work on other threads is not waited for.
   */
  static void run(Object target, int kind) {
    new DispatchTask(target, kind).run();
    shadowOf(Looper.getMainLooper()).idle();
  }

  <T extends ListAdapterHolder> T rows(T adapter, Object... items) {
    adapter.items.addAll(List.of(items));
    // Every ranged change notification is logged, so refreshes can be compared as strings such as
    // 0+7.
    adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override
      public void onItemRangeChanged(int start, int count) {
        seen.add(start + "+" + count);
      }
    });
    return adapter;
  }

  <T extends RecyclerView> T list(T list, ListAdapterHolder adapter) {
    list.setAdapter(adapter);
    // Starting at 5 ensures that a later position of 0, 1 or 2 comes from the task, not from the
    // default.
    list.scrollToPosition(5);
    return list;
  }

  /**
   * A 1536-byte file makes the cache screen show 1.5 KB once its load has posted. After the file
   * is deleted, kind 0 recomputes the size and shows 0 KB.
   */
  @Test
  public void cacheSizeIsShownOnTheCacheScreen() throws Exception {
    File file = new File(app.getCacheDir(), "a");
    new java.io.RandomAccessFile(file, "rw").setLength(1536);
    CacheInfoActivity activity = Robolectric.buildActivity(CacheInfoActivity.class).setup().get();
    while (activity.text.length() == 0) shadowOf(Looper.getMainLooper()).idle();
    assertEquals("1.5 KB", activity.text.getText());
    file.delete();
    run(activity, 0);
    assertEquals("0 KB", activity.text.getText());
  }

  /**
   * Kind 1 notifies a change over all seven holder items (0+7), and kind 2 over its adapter's
   * three rows (0+3). Kind 4 scrolls the grid to 0. Kind 19 scrolls the options list: after both
   * runs the position is 2, the index of 1.5, even though the second run's value of 2 is not among
   * the options.
   */
  @Test
  public void listsRefreshAndScroll() {
    ListItemsHolder holder = new ListItemsHolder();
    holder.items = new ArrayList<>(List.of(1, 2, 3, 4, 5, 6, 7));
    holder.view = list(new ListAdapterView(app, null), rows(new ListAdapterHolder()));
    run(holder, 1);
    run(rows(new ListAdapterHolder(), 1, 2, 3), 2);
    assertEquals(List.of("0+7", "0+3"), seen);
    GridHost grid = new GridHost();
    grid.binding = new GridBinding();
    grid.binding.grid = list(new CustomVerticalGridView(app, null), rows(new ListAdapterHolder(), 1));
    run(grid, 4);
    assertEquals(0, grid.binding.grid.position);
    OptionDialog dialog = new OptionDialog();
    OptionBinding options = new OptionBinding();
    dialog.binding = options;
    options.recycler = list(new CustomRecyclerView(app, null), rows(new ListAdapterHolder(), 1, 2, 3));
    PlaybackSource.options = new OptionSet(List.of(0.5f, 1f, 1.5f), 1.5f);
    run(dialog, 19);
    PlaybackSource.options.value = 2f;
    run(dialog, 19);
    assertEquals(2, options.recycler.position);
  }

  /**
   * Resets the list to 5 before the run, so the returned position belongs to that one task.
   */
  static int scrolled(CustomRecyclerView list, Object target, int kind) {
    list.position = 5;
    run(target, kind);
    return list.position;
  }

  /**
   * One shared list is driven by eleven target and kind pairs, and each result is the position
   * that task chose. The second danmaku is selected, so kind 14 gives 1. The third track is
   * selected, so kind 24 gives 2. The state's position 2 gives 2 for kind 13.
   */
  @Test
  public void listsScrollToTheirChoice() {
    CustomRecyclerView list = list(new CustomRecyclerView(app, null), rows(new ListAdapterHolder(), 1, 2, 3));
    OptionBinding binding = new OptionBinding();
    binding.recycler = list;
    ChoiceBinding choice = new ChoiceBinding();
    choice.list = list;
    ViewHost host = new ViewHost();
    host.binding = binding;
    StateHolder state = new StateHolder();
    state.binding = binding;
    state.position = 2;
    state.ref = choice;
    OptionDialog dialog = new OptionDialog();
    dialog.binding = binding;
    SelectionAdapter selection = new SelectionAdapter();
    selection.selected = 1;
    dialog.adapter = selection;
    AppUtil.put(2, "start_position");
    AppUtil.put(1, "last_position");
    PositionPicker picker = new PositionPicker();
    picker.binding = choice;
    picker.adapter = new PositionPicker.Adapter();
    picker.adapter.position = 2;
    PlaybackSource.item = new PlaybackItem(List.of("a", "b", "c"), "b");
    DanmakuHolder danmaku = new DanmakuHolder();
    danmaku.binding = choice;
    danmaku.adapter = rows(new ListAdapterHolder(), new Danmaku(), app.gson.fromJson("{selected:true}", Danmaku.class));
    TrackPicker tracks = new TrackPicker();
    tracks.binding = binding;
    Track track = new Track();
    track.selected = true;
    tracks.adapter = rows(new ListAdapterHolder(), new Track(), new Track(), track);
    assertEquals(List.of(0, 2, 0, 1, 2, 0, 1, 2, 1, 1, 2), List.of(scrolled(list, host, 12), scrolled(list, state, 13),
        scrolled(list, host, 15), scrolled(list, dialog, 16), scrolled(list, dialog, 18), scrolled(list, dialog, 20),
        scrolled(list, dialog, 21), scrolled(list, picker, 22), scrolled(list, state, 23), scrolled(list, danmaku, 14), scrolled(list, tracks, 24)));
    // Removing the selected danmaku and clearing the track's flag leaves no selection, so both
    // tasks fall back to row 0.
    danmaku.adapter.items.remove(1);
    track.selected = false;
    assertEquals(0, scrolled(list, danmaku, 14) + scrolled(list, tracks, 24));
  }

  /**
   * Kind 3 is expected to shut down the spider's executor. Kind 7 clears the carousel's keyline
   * state, kind 25 activates the toggle, and kind 27 makes the input's edit text request layout
   * again.
   */
  @Test
  public void smallTargets() throws Exception {
    Spider spider = new Spider();
    run(spider, 3);
    CarouselLayoutManager carousel = new CarouselLayoutManager();
    carousel.keylineState = "old";
    run(carousel, 7);
    ToggleHolder toggle = new ToggleHolder();
    run(toggle, 25);
    TextInputLayout input = new TextInputLayout(app);
    // Measuring and laying out first clears any pending layout request, so the final check can
    // only pass through kind 27.
    input.measure(0, 0);
    input.layout(0, 0, 9, 9);
    assertFalse(input.editText.isLayoutRequested());
    run(input, 27);
    assertTrue(spider.executor.awaitTermination(5, java.util.concurrent.TimeUnit.SECONDS));
    assertTrue(carousel.keylineState == null && toggle.active && input.editText.isLayoutRequested());
  }

  /**
   * Kind 17 scrolls the episode grid to the activated episode, and after the looper advances 300
   * ms that row has focus. With no episode activated, it scrolls to row 0.
   */
  @Test
  public void selectedRowOrFirst() {
    EpisodeListHolder episodes = new EpisodeListHolder();
    Episode playing = new Episode();
    playing.activated = true;
    episodes.adapter = rows(new ListAdapterHolder(), new Episode(), playing);
    episodes.binding = new GridBinding();
    episodes.binding.grid = list(new CustomVerticalGridView(app, null), episodes.adapter);
    // Attaching the grid to a running activity gives it laid-out children, so getChildAt(1) exists
    // and can take focus.
    Robolectric.buildActivity(MessageActivity.class).setup().get().setContentView(episodes.binding.grid);
    View second = episodes.binding.grid.getChildAt(1);
    // Making the row focusable in touch mode lets it take focus even while the window is in touch
    // mode.
    second.setFocusableInTouchMode(true);
    run(episodes, 17);
    assertEquals(1, episodes.binding.grid.position);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    assertTrue(second.isFocused());
    playing.activated = false;
    run(episodes, 17);
    assertEquals(0, episodes.binding.grid.position);
  }

  /**
   * Kind 5 needs no target. It turns boot_live off and starts LiveActivity.
   */
  @Test
  public void bootLiveIsLeftForTheLiveScreen() {
    run(null, 5);
    assertFalse(AppUtil.prefs().getBoolean("boot_live", true));
    assertEquals(LiveActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  /**
   * Kind 6 quits the thread, so join returns within its timeout. Kind 8 notifies the observer on
   * each run, with or without a list, which puts two update entries first in seen, and it clears a
   * set list's items. Kind 9 publishes an ItemEvent carrying the list's key. Kind 10 sends an
   * EventAction of kind 14 to the player's listeners, then removes them.
   */
  @Test
  public void holdersAndEvents() throws Exception {
    HandlerThread thread = new HandlerThread("t");
    thread.start();
    run(thread, 6);
    thread.join(5000);
    assertFalse(thread.isAlive());
    ItemHolder items = new ItemHolder();
    items.registerObserver(new DataSetObserver() {
      @Override
      public void onChanged() {
        seen.add("update");
      }
    });
    run(items, 8);
    items.list = new ItemListHolder();
    items.list.items.add("x");
    items.list.key = "site_a";
    run(items, 8);
    assertTrue(items.list.items.isEmpty());
    EventDispatcher.getInstance().subscribers.add(seen::add);
    run(items.list, 9);
    assertEquals("site_a", ((ItemEvent) seen.get(2)).key);
    PlayerHolder player = new PlayerHolder();
    player.listeners.listeners.add(new ListenerHolder((Consumer<Object>) seen::add));
    run(player, 10);
    assertEquals(14, ((EventAction) seen.get(3)).kind);
    assertTrue(player.listeners.listeners.isEmpty());
  }

  /**
   * Kind 11 counts pending down and completes the future with null on reaching zero: 2 goes to 1,
   * then 0. Starting from 0, one run completes the future exceptionally. After cancelled is set,
   * another run leaves pending at -1.
   */
  @Test
  public void pendingLoadsCountDown() throws Exception {
    LoadHolder load = new LoadHolder();
    load.pending = 2;
    run(load, 11);
    assertFalse(load.isDone());
    run(load, 11);
    assertEquals(null, load.get());
    LoadHolder over = new LoadHolder();
    run(over, 11);
    assertTrue(over.isCompletedExceptionally());
    over.cancelled = true;
    run(over, 11);
    assertEquals(-1, over.pending);
  }

  /**
   * Kind 26 unchecks the icon and clears popupShown. Kind 28 sets the sheet behavior state to 0
   * while config is disabled and to 3 once it is enabled.
   */
  @Test
  public void popupIconAndSheet() {
    PopupStateHolder popup = new PopupStateHolder();
    popup.autoComplete = new AutoCompleteTextView(app);
    popup.icon = new CheckBox(app);
    popup.icon.setChecked(popup.popupShown = true);
    run(popup, 26);
    assertFalse(popup.icon.isChecked() || popup.popupShown);
    TrackHolder panel = new TrackHolder();
    panel.config = new TrackHolder.Config();
    panel.sheet = new SheetDialog(app);
    run(panel, 28);
    assertEquals(0, panel.sheet.behavior.state);
    panel.config.enabled = true;
    run(panel, 28);
    assertEquals(3, panel.sheet.behavior.state);
  }

  /**
   * Kind 99 sets a non-null value on the state and delivers the same value to foreground through
   * the main-looper handler, which the idle in run flushes.
   */
  @Test
  public void newAudioSessionIdGoesToTheForeground() {
    AudioSessionHolder session = new AudioSessionHolder();
    session.context = app;
    session.state = new StateHolder();
    session.state.ref = new ThreadHandler(new Handler(Looper.getMainLooper()));
    run(session, 99);
    assertNotNull(session.state.value);
    assertEquals(session.state.value, session.state.foreground);
  }
}
