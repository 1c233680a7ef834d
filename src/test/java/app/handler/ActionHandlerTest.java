/*
 * Checks ActionHandler, which takes a target object and an integer selector and implements many
 * callback interfaces. Each test builds a handler around one kind of target and calls one
 * interface method. It then checks the change on that target: activity results, DOM traversal,
 * decoder buffers, keyboard content, subtitle and caption samples, seeking, track and codec
 * choice, and loading video lists into screens. The helpers parse result JSON with the app's Gson
 * and build activities through their full setup.
 */
package app.handler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipDescription;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.media.session.UpdateDownload;
import android.view.inputmethod.InputContentInfo;
import androidx.activity.result.ActivityResult;
import androidx.fragment.app.SpecialEffectsOperation;
import androidx.leanback.widget.ListRow;
import androidx.media3.decoder.mpegh.MpeghDecoder;
import androidx.media3.decoder.SimpleDecoderOutputBuffer;
import androidx.recyclerview.widget.GridLayoutManager;
import collect.ImmutableList;
import collect.ImmutableListBuilder;
import com.bumptech.glide.AppUtil;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.ui.activity.*;
import com.sun.net.httpserver.HttpServer;
import config.VodConfigHolder;
import danmaku.DanmakuDialog;
import danmaku.DanmakuPlayer;
import extractor.FlacStreamMetadata;
import extractor.TrackOutput;
import fragment.TypeFragment;
import fragment.VodListFragment;
import inputcontent.ContentInfoWrapper;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import media.Format;
import media.TrackGroup;
import mediacodec.CodecInfo;
import okhttp3.EventListener;
import org.jsoup.Jsoup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import reader.UserDataReader;
import rows.ObjectListAdapter;
import subtitle.CuesDecoder;
import subtitle.CuesOutputBuffer;
import text.CuesWithTiming;
import text.SubtitleExtractor;
import trackselection.TrackInfo;
import trackselection.TrackParameters;
import util.ParsableByteArray;
import widget.ContentReceiverView;

@RunWith(RobolectricTestRunner.class)
public class ActionHandlerTest {
  /**
   * Records each sample's metadata as "size@timeUs" and ignores the sample bytes, so a test can
   * compare what reached an output with a list of strings.
   */
  static final class Samples extends ArrayList<String> implements TrackOutput {
    public void sampleData(ParsableByteArray data, int length) {}

    public void sampleMetadata(long timeUs, int flags, int size, int offset) {
      add(size + "@" + timeUs);
    }
  }

  static Result result(String json) {
    return App.instance.gson.fromJson(json, Result.class);
  }

  static <T extends android.app.Activity> T start(Class<T> type) {
    return Robolectric.buildActivity(type).setup().get();
  }

  /**
   * Builds a JSON array of n empty objects, for example vods(3) gives "[{},{},{}]", which Gson
   * reads as n default videos.
   */
  static String vods(int n) {
    return "[" + String.join(",", Collections.nCopies(n, "{}")) + "]";
  }

  @Test
  public void configFilePickedLoadsThatConfig() {
    SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).get();
    // Selector 16 on the settings activity handles a picked config file.
    ActionHandler handler = new ActionHandler(activity, 16);
    Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "cfg/a.json"));
    // Android's RESULT_CANCELED is 0 and RESULT_OK is -1. A cancel, an OK without an intent and an
    // OK without data must all leave vod_url unset.
    handler.onActivityResult(new ActivityResult(0, new Intent().setData(uri)));
    handler.onActivityResult(new ActivityResult(-1, null));
    handler.onActivityResult(new ActivityResult(-1, new Intent()));
    assertNull(AppUtil.getString("vod_url", null));
    handler.onActivityResult(new ActivityResult(-1, new Intent().setData(uri)));
    assertEquals("file://cfg/a.json", AppUtil.getString("vod_url", null));
  }

  @Test
  public void danmakuFilePickedLoadsAndCloses() {
    DanmakuDialog dialog = new DanmakuDialog(App.instance, new DanmakuPlayer());
    dialog.show();
    ActionHandler handler = new ActionHandler(dialog, 0);
    Intent picked = new Intent().setData(Uri.parse("file:///sdcard/d.xml"));
    // A cancelled pick must leave the dialog open.
    handler.onActivityResult(new ActivityResult(0, picked));
    assertTrue(dialog.isShowing());
    // An OK pick loads the file's path into the player's danmaku and dismisses the dialog.
    handler.onActivityResult(new ActivityResult(-1, picked));
    assertEquals("/sdcard/d.xml", dialog.player.danmaku.url);
    assertFalse(dialog.isShowing());
  }

  @Test
  public void collectsRawNodeText() {
    StringBuilder text = new StringBuilder();
    // The visitor appends raw script data, comment text and text node content in document order:
    // "var a=1;" + "x" + "hi".
    Jsoup.parse("<script>var a=1;</script><!--x--><p>hi</p>").traverse(new ActionHandler(text, 0));
    assertEquals("var a=1;xhi", text.toString());
  }

  @Test
  public void outputBufferGoesBackToItsDecoder() {
    CuesDecoder cues = new CuesDecoder();
    CuesOutputBuffer buffer = new CuesOutputBuffer();
    buffer.cues = List.of("a");
    buffer.timeUs = 5;
    // Selector 2 releases a cues buffer to its decoder, clearing the cues and time and putting the
    // buffer back in the available list.
    new ActionHandler(cues, 2).releaseOutputBuffer(buffer);
    assertTrue(buffer.cues == null && buffer.timeUs == 0 && cues.availableOutputBuffers.contains(buffer));
    MpeghDecoder mpegh = new MpeghDecoder();
    SimpleDecoderOutputBuffer audio = new SimpleDecoderOutputBuffer();
    // Selector 12 does the same for the audio decoder's output buffer.
    new ActionHandler(mpegh, 12).releaseOutputBuffer(audio);
    assertTrue(mpegh.availableOutputBuffers.contains(audio));
  }

  @Test
  public void contentFromTheKeyboardGoesToTheView() {
    ContentReceiverView view = new ContentReceiverView(App.instance, null);
    InputContentInfo info = new InputContentInfo(Uri.parse("content://a/b.gif"), new ClipDescription("gif", new String[] {"image/gif"}), Uri.parse("https://a/b"));
    android.view.ContentInfo[] got = new android.view.ContentInfo[1];
    // The listener returns the payload, so leaves it unconsumed, when there is no link URI, and
    // returns null, so consumes it, when a link URI is present.
    view.setOnReceiveContentListener(new String[] {"image/*"}, (v, payload) -> (got[0] = payload).getLinkUri() == null ? payload : null);
    // With a link URI the listener consumes the content, so onCommitContent returns true. The
    // payload carries source 2 (ContentInfo.SOURCE_INPUT_METHOD), the content URI as the clip's
    // item and the original InputContentInfo in its extras.
    assertTrue(new ActionHandler(view, 0).onCommitContent(new ContentInfoWrapper(info), 1, null));
    assertEquals(2, got[0].getSource());
    assertEquals("content://a/b.gif", got[0].getClip().getItemAt(0).getUri().toString());
    assertSame(info, got[0].getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
    info = new InputContentInfo(Uri.parse("content://a/b.gif"), new ClipDescription("gif", new String[] {"image/gif"}));
    // Without a link URI the listener hands the payload back, so onCommitContent returns false.
    assertFalse(new ActionHandler(view, 0).onCommitContent(new ContentInfoWrapper(info), 0, null));
  }

  @Test
  public void cuesBecomeSamplesWrittenFromTheSeekTime() {
    SubtitleExtractor extractor = new SubtitleExtractor();
    Samples out = new Samples();
    extractor.trackOutput = out;
    // The seek time is 5 s. The first cue spans 1 s to 3 s and ends before it, and the second
    // spans 4 s to 6 s and reaches past it.
    extractor.seekTimeUs = 5_000_000;
    ActionHandler handler = new ActionHandler(extractor, 9);
    handler.accept(new CuesWithTiming(List.of(new webvtt.CueInfo(null, 0, 1, java.util.Map.of(), "a", List.of(new webvtt.CssStyle()))), 1_000_000, 2_000_000));
    handler.accept(new CuesWithTiming(List.of("b"), 4_000_000, 2_000_000));
    assertEquals(2, extractor.samples.size());
    // Both cues are stored as samples, but only the second is written to the track output, at
    // 4,000,000 us with the size of its encoded data.
    assertEquals(List.of(extractor.samples.get(1).data.length + "@4000000"), out);
    ImmutableListBuilder builder = new ImmutableListBuilder();
    // Selector 0 with a list builder appends each timed cue group, so three calls give three
    // entries.
    for (int i = 0; i < 3; i++) new ActionHandler(builder, 0).accept(new CuesWithTiming(List.of(), i, 1));
    assertEquals(3, builder.build().size());
  }

  @Test
  public void oneEventListenerForEveryCall() {
    // The factory returns the one wrapped listener for any call, here even a null one.
    assertSame(EventListener.NONE, new ActionHandler(EventListener.NONE, 0).create(null));
  }

  @Test
  public void storagePermissionOpensOrClosesTheFileBrowser() {
    Environment.getExternalStorageDirectory().mkdirs();
    // The only entry in external storage is a directory named a.json, so it must be the first file
    // the browser lists.
    new File(Environment.getExternalStorageDirectory(), "a.json").mkdir();
    FileActivity activity = start(FileActivity.class);
    // Selector 14 with permission granted lists the directory, and with permission denied it
    // finishes the activity.
    new ActionHandler(activity, 14).onResult(true);
    assertEquals("a.json", activity.files[0].getName());
    new ActionHandler(activity, 14).onResult(false);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void permissionShowsTheListDialog() {
    SettingCustomActivity activity = start(SettingCustomActivity.class);
    // A denied permission must show no dialog.
    new ActionHandler(activity, 0).onResult(false);
    assertNull(ShadowDialog.getLatestDialog());
    new ActionHandler(activity, 0).onResult(true);
    android.app.Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // The dialog width is 70% of the screen width cast to int, for example 1080 gives 756. The dim
    // amount is 0 and the list uses a one-column grid.
    assertEquals((int) (0.7F * AppUtil.getScreenWidth()), dialog.getWindow().getAttributes().width);
    assertEquals(0, dialog.getWindow().getAttributes().dimAmount, 0);
    com.fongmi.android.tv.ui.custom.CustomRecyclerView recycler = dialog.findViewById(com.lanlu.yingshi.ds.R.id.recycler);
    assertEquals(1, ((GridLayoutManager) recycler.layoutManager).spanCount);
  }

  @Test
  public void constructsForGson() throws Exception {
    // Selector 18 invokes the given Constructor, so ArrayList() yields an empty list.
    assertEquals(new ArrayList<>(), new ActionHandler(ArrayList.class.getConstructor(), 18).construct());
    // Selector 0 with a Class builds a new instance of it.
    assertTrue(new ActionHandler(Samples.class, 0).construct() instanceof Samples);
    // InputStream is abstract, so invoking its constructor reflectively throws
    // InstantiationException, which the handler is expected to wrap in a RuntimeException starting
    // "Failed to invoke constructor".
    ActionHandler abstractClass = new ActionHandler(java.io.InputStream.class.getConstructor(), 18);
    assertTrue(assertThrows(RuntimeException.class, abstractClass::construct).getMessage().startsWith("Failed to invoke constructor"));
  }

  @Test
  public void captionDataGoesToEveryOutput() {
    Samples a = new Samples(), b = new Samples();
    UserDataReader reader = new UserDataReader();
    reader.outputs = new TrackOutput[] {a, b};
    byte[] sei = {4, 13, (byte) 0xB5, 0, 0x31, 'G', 'A', '9', '4', 3, 0x41, (byte) 0xFF, (byte) 0xFC, 1, 2};
    ParsableByteArray data = new ParsableByteArray();
    data.reset(sei.length, sei);
    // Selector 7 passes caption user data at 40,000 us to the reader, which must write the same
    // "3@40000" sample to each of its two outputs.
    new ActionHandler(reader, 7).consume(40_000, data);
    assertEquals(List.of("3@40000"), a);
    assertEquals(a, b);
    byte[] directv = {4, 10, (byte) 0xB5, 0, 0x2F, 5, 3, 0x41, (byte) 0xFF, (byte) 0xFC, 1, 2};
    data.reset(directv.length, directv);
    // The second payload form is also expected to yield a 3-byte sample, here at 60,000 us, in
    // every output.
    new ActionHandler(reader, 7).consume(60_000, data);
    assertEquals("3@60000", b.get(1));
    UpdateDownload holder = new UpdateDownload();
    holder.value = new TrackOutput[] {a};
    data.reset(5, new byte[] {0x41, (byte) 0xFF, (byte) 0xFC, 1, 2});
    // Selector 0 with a holder whose value is an output array writes the bare 5-byte payload as a
    // 3-byte sample at 80,000 us.
    new ActionHandler(holder, 0).consume(80_000, data);
    assertEquals("3@80000", a.get(2));
  }

  @Test
  public void flacTimeToSampleNumber() {
    FlacStreamMetadata flac = new FlacStreamMetadata();
    flac.sampleRate = 44_100;
    flac.totalSamples = 88_200;
    ActionHandler handler = new ActionHandler(flac, 0);
    // At 44,100 samples per second, 1 s maps to sample 44,100.
    assertEquals(44_100, handler.timeUsToTargetTime(1_000_000));
    // 3 s would be sample 132,300, past the 88,200 total, so it is clamped to the last sample,
    // 88,199.
    assertEquals(88_199, handler.timeUsToTargetTime(3_000_000));
    // A negative time is clamped to sample 0.
    assertEquals(0, handler.timeUsToTargetTime(-5));
  }

  @Test
  public void trackInfosForOneGroup() {
    TrackGroup group = new TrackGroup(new Format(), new Format());
    // With renderer index 3, a two-format group and supports {4, 3}, the second info must carry
    // support 3 from the array and track index 1.
    ImmutableList infos = new ActionHandler(new TrackParameters(), 0).create(3, group, new int[] {4, 3});
    assertEquals(2, infos.size());
    assertEquals(3, ((TrackInfo) infos.get(1)).support);
    assertEquals(1, ((TrackInfo) infos.get(1)).trackIndex);
  }

  @Test
  public void decoderScore() {
    Format format = new Format();
    format.sampleMimeType = "video/dolby-vision";
    format.codecs = "dvav.09.05";
    format.width = 1280;
    ActionHandler handler = new ActionHandler(format, 0);
    // For this Dolby Vision format with dvav codecs, an AVC decoder scores 1 when the last
    // CodecInfo flag is false and 0 when it is true.
    assertEquals(1, handler.getScore(new CodecInfo("video/avc", 1920, 1080, false)));
    assertEquals(0, handler.getScore(new CodecInfo("video/avc", 1920, 1080, true)));
    // An audio decoder scores 0 for this video format.
    assertEquals(0, handler.getScore(new CodecInfo("audio/mp4a-latm", 1920, 1080, false)));
  }

  @Test
  public void searchResultsGoToTheCollectScreen() {
    CollectActivity activity = start(CollectActivity.class);
    // Selector 13 sends a search result with eight videos to the collect screen. The first pager
    // page must show all eight, and the collect list must gain one entry.
    new ActionHandler(activity, 13).onChanged(result("{list:" + vods(8) + "}"));
    VodListFragment page = (VodListFragment) activity.getPager().getAdapter().instantiateItem(activity.getPager(), 0);
    assertEquals(8, page.adapter.items.size());
    assertEquals(1, activity.collectAdapter.items.size());
  }

  @Test
  public void homeContentFillsTypesAndRows() {
    HomeActivity activity = start(HomeActivity.class);
    VodConfigHolder.INSTANCE.home = App.instance.gson.fromJson("{key:a,categories:[A,B]}", Site.class);
    // Selector 15 loads home content. The home site's categories are A and B, and the result has
    // three classes, filters for type 1 and twelve videos.
    ActionHandler handler = new ActionHandler(activity, 15);
    handler.onChanged(result("{class:[{type_id:2,type_name:B},{type_id:1,type_name:A},{type_id:3,type_name:C}],"
        + "filters:{1:[{key:y}]},list:" + vods(12) + "}"));
    List<?> types = activity.typeAdapter.items;
    assertEquals(3, types.size());
    assertEquals("A", ((com.fongmi.android.tv.bean.Class) types.get(1)).getTypeName());
    assertEquals("y", ((com.fongmi.android.tv.bean.Class) types.get(1)).filters.get(0).key);
    assertEquals(0, ((com.fongmi.android.tv.bean.Class) types.get(2)).filters.size());
    List<?> rows = activity.getHomeFragment().rowAdapter.items;
    // The twelve videos are split into rows of at most five: 5, 5 and 2.
    assertEquals(List.of(5, 5, 2), rows.stream().map(r -> ((ObjectListAdapter) ((ListRow) r).adapter).items.size()).toList());
    // After the load, the progress view is expected to be in state 1.
    assertEquals(1, activity.getBinding().content.progress.state);
    VodConfigHolder.INSTANCE.home = new Site();
    // types and rows are the live adapter lists, so after a second load with a plain site they
    // must hold exactly the new single type and single row, replaced rather than appended.
    handler.onChanged(result("{class:[{type_name:A}],list:" + vods(1) + "}"));
    assertEquals(1, types.size());
    assertEquals(1, rows.size());
  }

  @Test
  public void nextPageOfAVideoList() {
    VodListFragment fragment = new VodListFragment();
    // Selector 21 adds a page of 20 videos, and with a page count of 3 more pages are expected.
    new ActionHandler(fragment, 21).onChanged(result("{pagecount:3,list:" + vods(20) + "}"));
    assertEquals(20, fragment.adapter.items.size());
    assertTrue(fragment.paging.hasMore);
  }

  @Test
  public void categoryPageFetchesMoreWhileShort() throws Exception {
    List<String> asked = Collections.synchronizedList(new ArrayList<>());
    // Binding port 0 gives a free local port. Each request records its query and answers page
    // count 5 with three videos.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      asked.add(exchange.getRequestURI().getQuery());
      byte[] body = ("{pagecount:5,list:" + vods(3) + "}").getBytes();
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    // The site's api points at the local server, and the list style decides how the fragment lays
    // out results.
    VodConfigHolder.INSTANCE.sites.add(App.instance.gson.fromJson("{key:s,api:'http://127.0.0.1:" + server.getAddress().getPort() + "/api',style:{type:list}}", Site.class));
    TypeFragment fragment = new TypeFragment();
    fragment.args.putString("key", "s");
    fragment.args.putString("typeId", "7");
    fragment.onCreateView(android.view.LayoutInflater.from(App.instance), null, null);
    // Polls for up to 100 * 50 ms = 5 s and runs the main looper each time, until the fragment
    // holds six items or time runs out.
    for (int i = 0; i < 100 && fragment.adapter.items.size() < 6; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    server.stop(0);
    // With three videos per page the fragment is short after page 1, so it fetches page 2 and
    // stops at six items.
    assertEquals(List.of("ac=videolist&t=7&pg=1", "ac=videolist&t=7&pg=2"), asked);
    assertEquals(2, fragment.paging.page);
    assertEquals(1, fragment.binding.progress.state);
    // A result with no list must not advance the page past 2.
    new ActionHandler(fragment, 0).onChanged(result("{pagecount:5}"));
    assertEquals(2, fragment.paging.page);
  }

  @Test
  public void fragmentOperationCompletes() {
    SpecialEffectsOperation operation = new SpecialEffectsOperation();
    // Completing through the handler must mark the fragment operation complete.
    new ActionHandler(operation, 0).onComplete();
    assertTrue(operation.complete);
  }
}
