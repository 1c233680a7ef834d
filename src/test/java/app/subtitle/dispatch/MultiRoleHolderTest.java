/*
 * Checks MultiRoleHolder, whose constructors choose a role from an integer kind or from the types
 * of the objects passed, and keep role state in primary and secondary. The roles covered include
 * WebVTT parsing and styles, hex decoding, locale loading, atomic file writes, host rewriting, a
 * local proxy server, a DRM provisioning queue, logging, video events, factories, HTML output,
 * insets, action mode and image-loading callbacks, and small helpers. Tests that post work drain
 * the main looper before asserting. The recorder proxy logs each call's name and arguments into
 * calls, so call order is checked on one list.
 */
package app.subtitle.dispatch;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.*;
import android.widget.ImageView;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.custom.CustomTypeView;
import com.github.catvod.Proxy;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import animation.FrameInfo;
import appcompat.*;
import appcompatview.*;
import bitmap.*;
import common.*;
import datasource.*;
import decoder.*;
import dom.*;
import drm.*;
import encoding.*;
import engine.*;
import extractor.*;
import hls.*;
import model.*;
import modelloader.*;
import offline.*;
import pager.*;
import playlistparser.*;
import pool.*;
import source.*;
import stream.*;
import text.*;
import video.*;
import viewcompat.*;
import webvtt.*;

@RunWith(RobolectricTestRunner.class)
public class MultiRoleHolderTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private final List<Object> calls = new ArrayList<>();
    private final Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);

    /**
     * The text holds a style block with four rules, the last one left unclosed, then a note, a cue
     * with id intro, a two-line cue with no id past the one-hour mark, and a cue with a broken
     * timestamp.
     */
    private static final String VTT = "WEBVTT x\nKind: c\n\nSTYLE\n::cue(v.loud[voice=\"Bob\"]) { color: red; font-size: 120%; }\n"
            + "/* c */ ::cue(#intro) { background-color: rgba(0, 0, 255, 0.5); font-family: Sans; font-size: big }\n"
            + "::cue(b) { font-weight: bold; }\n::cue { color: #00ff0080 }\n::cue(i) { font-style: italic;\n\nNOTE x\ny\n\n"
            + "intro\n00:00:01.000 --> 00:00:02.500 align:start\n<v.loud Bob>Hi &amp; bye</v>\n\n"
            + "01:00:03.000 --> 01:00:04.000\nb\nc\n\nbad\n00:xx:05.000 --> 00:00:06.000\nlost\n";

    // Records the calls.
    private <T> T recorder(Class<T> type) {
        // Answers true for boolean methods and null for all others, so an interface method
        // returning any other primitive would throw on unboxing.
        return (T) java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, args) -> {
            calls.add(m.getName());
            calls.addAll(asList(args));
            return m.getReturnType() == boolean.class ? true : null;
        });
    }

    private static MultiRoleHolder holder(Object primary, Object secondary) {
        return new MultiRoleHolder(primary, secondary, 0);
    }

    private static List<CuesWithTiming> parse(String text, long startTimeUs, boolean all) {
        List<CuesWithTiming> out = new ArrayList<>();
        // The two-byte prefix checks that the parser honours the offset and length it is given.
        byte[] data = ("xx" + text).getBytes(StandardCharsets.UTF_8);
        new MultiRoleHolder(1).parse(data, 2, data.length - 2, new SubtitleOutputOptions(startTimeUs, all), v -> out.add((CuesWithTiming) v));
        return out;
    }

    @Test
    public void hexToBytes() {
        MultiRoleHolder hex = new MultiRoleHolder(4);
        // Each two hex digits give one byte, in either letter case: 0a is 10 and FF is -1 as a
        // signed byte. An odd length or a non-hex digit throws.
        assertArrayEquals(new byte[]{10, -1}, hex.hexToBytes(4, "0aFF"));
        assertThrows(IOException.class, () -> hex.hexToBytes(3, "abc"));
        assertThrows(IOException.class, () -> hex.hexToBytes(2, "g0"));
    }

    @Test
    public void webvttCues() {
        // The cue with the broken timestamp is dropped, leaving two. &amp; is decoded, the voice
        // tag is removed, and 01:00:03.000 gives 3603 seconds in microseconds.
        List<CuesWithTiming> out = parse(VTT, Long.MIN_VALUE, true);
        CueInfo first = (CueInfo) out.get(0).cues.get(0), second = (CueInfo) out.get(1).cues.get(0);
        assertEquals(asList(2, "intro", 1_000_000L, 2_500_000L, "Hi & bye", "start"),
                asList(out.size(), first.id, first.startTimeUs, out.get(0).endTimeUs, first.text, first.settings.get("align")));
        assertEquals(asList(null, 3_603_000_000L, "b\nc"), asList(second.id, second.startTimeUs, second.text));
        // From 1.5 s: the rest of the first cue, the later ones, then the part before.
        assertEquals(1_000_000L, parse(VTT, 1_500_000, true).get(2).startTimeUs);

        MultiRoleHolder parser = new MultiRoleHolder(1);
        byte[] data = ("--" + VTT).getBytes(StandardCharsets.UTF_8);
        // At 2 seconds the intro cue, which runs to 2.5 seconds, is still active.
        assertEquals("intro", ((CueInfo) parser.toSubtitle(2, data, data.length - 2).getCues(2_000_000).get(0)).id);
        // A header with no separator after WEBVTT, and a STYLE block that comes after a cue, are
        // both rejected.
        assertThrows(IllegalArgumentException.class, () -> parse("WEBVTTX\n\n", 0, true));
        assertThrows(IllegalArgumentException.class, () -> parse("WEBVTT\n\n00:01.000 --> 00:02.000\na\n\nSTYLE\n", 0, true));
    }

    @Test
    public void webvttStyles() {
        List<CssStyle> styles = ((CueInfo) parse(VTT, 0, false).get(0).cues.get(0)).styles;
        // ::cue(i) is cut off; ::cue(b) matches no tag.
        CssStyle loud = styles.get(0), intro = styles.get(1);
        // The voice selector fills tag, class and attribute; red becomes opaque 0xFFFF0000, and
        // 120% is kept as size 120 with unit 3.
        assertEquals(asList(3, "v", Set.of("loud"), "Bob", true, 0xFFFF0000, 3, 120f), asList(styles.size(),
                loud.targetTag, loud.targetClasses, loud.targetAttribute, loud.hasFontColor, loud.fontColor, loud.fontSizeUnit, loud.fontSize));
        // rgba with alpha 0.5 gives 0x7F, the family is lowercased, and the bad size leaves unit
        // -1. The RGBA hex #00ff0080 is stored alpha-first as 0x8000FF00.
        assertEquals(asList("intro", 0x7F0000FF, "sans", -1, 0x8000FF00),
                asList(intro.targetId, intro.backgroundColor, intro.fontFamily, intro.fontSizeUnit, styles.get(2).fontColor));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("Invalid font-size: 'big'.")));
    }

    @Test
    public void loadLocale() {
        App app = (App) RuntimeEnvironment.getApplication();
        MultiRoleHolder lingver = new MultiRoleHolder(app, Locale.UK);
        // With no saved preference, the default locale passed in comes back.
        assertEquals(Locale.UK, lingver.loadLocale());
        SharedPreferences.Editor prefs = app.getSharedPreferences("lingver_preference", 0).edit();
        // A saved JSON object with language, country and variant gives Taiwan; one without country
        // throws.
        prefs.putString("language_key", "{language:zh,country:TW,variant:''}").apply();
        assertEquals(Locale.TAIWAN, lingver.loadLocale());
        prefs.putString("language_key", "{language:zh}").apply();
        assertThrows(org.json.JSONException.class, lingver::loadLocale);
    }

    @Test
    public void atomicFileKeepsBackup() throws IOException {
        File file = new File(temp.getRoot(), "d/a.json");
        for (char c : new char[]{'1', '2'}) {
            try (OutputStream out = new MultiRoleHolder(file).openOutputStream()) {
                out.write(c);
            }
        }
        // The second open keeps the first content in a .bak file. The first open also created the
        // missing d folder.
        assertEquals("1", Files.readString(new File(file + ".bak").toPath()));
        assertEquals("2", Files.readString(file.toPath()));
        File blocked = new File(file, "x/b.json");
        // A path under a regular file can't get its folders, and the error message names that
        // path.
        assertEquals("Couldn't create " + blocked, assertThrows(IOException.class, new MultiRoleHolder(blocked)::openOutputStream).getMessage());
    }

    @Test
    public void hostRewriteLookup() throws Exception {
        MultiRoleHolder dns = new MultiRoleHolder(10);
        // An entry with no equals sign is skipped, and an entry splits only at its first equals
        // sign, so a=b=c maps a to b=c.
        dns.addHosts(new ArrayList<>(List.of("api.test=localhost", "junk", "*.cdn.test=127.0.0.2", "a=b=c")));
        assertEquals(InetAddress.getAllByName("localhost")[0], dns.lookup("api.test").get(0));
        // A leading *. entry also covers subdomains such as img.cdn.test, and a literal address is
        // used as it stands.
        assertEquals("/127.0.0.2", dns.lookup("img.cdn.test").get(0).toString());
        assertEquals(Map.of("api.test", "localhost", "*.cdn.test", "127.0.0.2", "a", "b=c"), dns.primary);
    }

    @Test
    public void startProxyServer() throws Exception {
        MultiRoleHolder holder = new MultiRoleHolder(0, false);
        try (ServerSocket taken = new ServerSocket(9978)) {
            // With 9978 held, the server binds a higher port and records it in Proxy.port.
            holder.startProxyServer();
        }
        server.LocalProxyServer server = (server.LocalProxyServer) holder.secondary;
        assertTrue(Proxy.port > 9978 && Proxy.port == server.getListeningPort());
        assertEquals(404, ((HttpURLConnection) new URL("http://127.0.0.1:" + Proxy.port).openConnection()).getResponseCode());
        // A second start keeps the server that is already running.
        holder.startProxyServer();
        assertSame(server, holder.secondary);
        server.stop();
    }

    @Test
    public void drmProvisioningQueue() {
        // Records each message's what and request; List.add always returns true, so the handler
        // reports every message as handled.
        Handler handler = new Handler(getMainLooper(), m -> calls.add(m.what) && calls.add(((RequestTask) m.obj).request));
        ProvisionRequest request = new ProvisionRequest(null, null);
        DrmSession s1 = new DrmSession(() -> request, handler), s2 = new DrmSession(() -> request, handler);
        MultiRoleHolder queue = new MultiRoleHolder(18);
        queue.addListener(s1);
        queue.addListener(s2);
        shadowOf(getMainLooper()).idle();
        // Only the first listener gets provisioning started, with one message whose what is 1,
        // while s2 waits with no request.
        assertEquals(asList(1, request, request, null), asList(calls.get(0), calls.get(1), s1.currentProvisionRequest, s2.currentProvisionRequest));
        Exception error = new Exception();
        queue.failAll(error, false);
        // Failing without the flag gives both sessions errorSource 3 and the same error.
        assertEquals(asList(3, error, 3, error), asList(s1.errorSource, s1.error, s2.errorSource, s2.error));
        queue.addListener(s2);
        queue.failAll(error, true);
        shadowOf(getMainLooper()).idle();
        // With the flag, after s2 is re-added, one more message adds two entries to calls, and s2
        // ends with errorSource 1 while s1 keeps 3.
        assertEquals(asList(4, 3, 1), asList(calls.size(), s1.errorSource, s2.errorSource));
    }

    @Test
    public void loggerPrinter() {
        ShadowLog.clear();
        MultiRoleHolder printer = new MultiRoleHolder(0);
        ((List) printer.secondary).add(new AndroidLogAdapter());
        ((ThreadLocal) printer.primary).set("T");
        // The error line is the formatted message, then ' : ', then the stack trace, tagged with
        // the thread-local T at priority 6.
        printer.logError(new RuntimeException("boom"), "load %s failed", "a.json");
        printer.logMessage(3, null, "100%");
        printer.dispatchLog(null, 3, "", null);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        assertTrue(logs.get(0).msg.startsWith("load a.json failed : java.lang.RuntimeException: boom\n\tat "));
        // The % in 100% comes through as it stands, and an empty message is replaced.
        assertEquals(asList("T", 6, null, "100%", "Empty/NULL log message"),
                asList(logs.get(0).tag, logs.get(0).type, logs.get(1).tag, logs.get(1).msg, logs.get(2).msg));
    }

    @Test
    public void videoEventsPosted() {
        MultiRoleHolder dispatcher = new MultiRoleHolder(new Handler(getMainLooper()), recorder(VideoEventListener.class));
        VideoSize size = new VideoSize();
        DecoderCounters counters = new DecoderCounters();
        dispatcher.postMessage(size);
        dispatcher.postDisabled(counters);
        dispatcher.postUpdate("view");
        shadowOf(getMainLooper()).idle();
        // Each post reaches the listener only after the looper runs, and the calls arrive in
        // posting order.
        assertEquals(asList("onVideoSizeChanged", size, "onVideoDisabled", counters, "onRenderedFirstFrame", "view"), calls.subList(0, 6));
    }

    @Test
    public void defaultDataSource() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        DataSource http = new DefaultDataSource(activity, null);
        DefaultDataSource source = (DefaultDataSource) new MultiRoleHolder(activity, () -> http).createDataSource();
        // The created source keeps the application context, not the activity, and the upstream
        // source from the supplier.
        assertEquals(asList(activity.getApplicationContext(), http), asList(source.context, source.baseDataSource));
    }

    @Test
    public void filteredPlaylistParsers() {
        List keys = List.of(0);
        MultiRoleHolder factory = holder(new DefaultPlaylistParserFactory(), keys);
        MultivariantPlaylist multivariant = new MultivariantPlaylist();
        FilteringManifestParser parser = (FilteringManifestParser) factory.createPlaylistParser(multivariant, null);
        // Both created parsers are wrapped with the same stream keys, and the playlist parser gets
        // the multivariant playlist.
        assertEquals(asList(keys, keys, multivariant), asList(((FilteringManifestParser) factory.createTextRenderer()).streamKeys,
                parser.streamKeys, ((PlaylistParser) parser.parser).multivariantPlaylist));
    }

    @Test
    public void outerHtmlVisitor() {
        StringBuilder sb = new StringBuilder();
        OutputSettings settings = new OutputSettings();
        settings.charset = StandardCharsets.US_ASCII;
        MultiRoleHolder visitor = new MultiRoleHolder(sb, settings);
        Node p = new dom.Element("p"), text = new TextNode("hé<");
        visitor.appendTo(p, 0);
        visitor.appendTo(text, 1);
        visitor.appendEnd(text, 1);
        visitor.appendEnd(p, 0);
        // With a US-ASCII charset, é becomes the numeric reference &#233; and < becomes &lt;. The
        // head calls write the start tag and the tail calls close it.
        assertEquals("<p>h&#233;&lt;</p>", sb.toString());
    }

    @Test
    public void pagerInsets() {
        InsetPager pager = new InsetPager(RuntimeEnvironment.getApplication());
        View fitting = new View(pager.getContext());
        fitting.setFitsSystemWindows(true);
        pager.addView(fitting);
        pager.addView(new View(pager.getContext()));
        WindowInsets insets = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(10, 50, 0, 20)).build();
        WindowInsetsCompat result = new MultiRoleHolder(pager).onApplyWindowInsets(pager, new WindowInsetsCompat(insets));
        // Of insets 10, 50, 0, 20, the pager hands back 0 on the left and the top.
        assertEquals(asList(0, 0), asList(result.getSystemWindowInsetLeft(), result.getSystemWindowInsetTop()));
    }

    @Test
    public void actionModeCallbackBridge() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CompatDelegate delegate = new CompatDelegate(activity.getWindow(), activity.findViewById(android.R.id.content));
        delegate.subDecor.addView(delegate.actionModeView = new View(activity));
        MultiRoleHolder bridge = holder(new CallbackWrapper(activity, recorder(ActionMode.Callback.class)), delegate);
        // The wrapped callback's answer, true from the recorder, is passed back.
        assertTrue(bridge.onPrepareMenu(null, null));
        bridge.onPrepareMenu(null, null);
        // One framework mode and menu for all calls.
        assertEquals(calls.subList(0, 3), calls.subList(3, 6));
        delegate.backCallbackEnabled = true;
        bridge.onDestroyActionMode(null);
        // Destroy forwards the same framework mode that was recorded first, and it turns off the
        // back callback.
        assertEquals(asList(calls.get(1), false), asList(calls.get(7), delegate.backCallbackEnabled));
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // After a second the fade has ended: alpha is 0, the view is gone and no animation is
        // held.
        assertEquals(asList(0f, View.GONE, null), asList(delegate.actionModeView.getAlpha(), delegate.actionModeView.getVisibility(), delegate.fadeAnim));
    }

    @Test
    public void glideSourceCallback() {
        SourceGenerator generator = new SourceGenerator(recorder(FetcherReadyCallback.class));
        generator.helper.diskCacheStrategy = new DiskCacheStrategy(1 << 1);
        DataCacheKey key = generator.originalKey = new DataCacheKey(null);
        LoadData remote = generator.loadData = new LoadData(key, () -> 1), local = new LoadData(key, () -> 0);
        // A remote load that may be cached is stored in dataToCache and triggers a reschedule,
        // recorded with argument 2.
        holder(remote, generator).onDataReady("bytes");
        // Data from a LoadData other than the current one is ignored and records nothing.
        holder(local, generator).onDataReady("stale");
        generator.loadData = local;
        // Once local is current, its data and its failure go straight to the callback, each with
        // the key, the fetcher and 0.
        holder(local, generator).onDataReady("file");
        Exception error = new Exception();
        holder(local, generator).onLoadFailed(error);
        // Puts dataToCache at the front so that one list checks both.
        calls.add(0, generator.dataToCache);
        assertEquals(asList("bytes", "reschedule", 2, "onDataFetcherReady", key, "file", local.fetcher, 0, key,
                "onDataFetcherFailed", key, error, local.fetcher, 0), calls);
    }

    @Test
    public void untrustedStreamCallbacks() throws IOException {
        RecyclableBufferedInputStream buffered = new RecyclableBufferedInputStream(null, 65536);
        ExceptionCapturingStream capturing = new ExceptionCapturingStream(new PipedInputStream());
        MultiRoleHolder callbacks = holder(buffered, capturing);
        callbacks.resetLength();
        // resetLength sets the mark limit to 65536, the size the stream was built with.
        assertEquals(65536, buffered.markLimit);
        BitmapPool pool = new BitmapPool();
        callbacks.onBitmapResult(bitmap, pool);
        // Reading an unconnected pipe throws IOException, which the capturing stream keeps instead
        // of throwing.
        capturing.read(new byte[1], 0, 1);
        assertThrows(IOException.class, () -> callbacks.onBitmapResult(bitmap, pool));
        // The failing call throws the captured exception and returns the bitmap to the pool; the
        // earlier call added nothing.
        assertEquals(List.of(bitmap), pool.bitmaps);
    }

    @Test
    public void bitmapDrawableEncoder() throws IOException {
        File file = temp.newFile("b.png");
        MultiRoleHolder encoder = holder(new BitmapPool(), new BitmapEncoder());
        // The drawable's bitmap is written to the file, and encode reports success.
        assertTrue(encoder.encode(new SimpleResource(new BitmapDrawable(null, bitmap)), file, new EncodeOptions()));
        assertTrue(file.length() > 0 && encoder.getEncodeStrategy(null) == 2);
    }

    @Test
    public void smallRoles() {
        SampleQueue video = new SampleQueue();
        MultiRoleHolder chunk = holder(new int[]{1, 2}, new SampleQueue[]{null, video});
        assertSame(video, chunk.track(2));
        // Id 2 sits at index 1 and gets the video queue; id 3 has no queue and gets a discarding
        // output.
        assertTrue(chunk.track(3) instanceof DiscardingTrackOutput);
        MultiRoleHolder map = new MultiRoleHolder(8);
        ((Map) map.primary).put("a", 1);
        Map snapshot = map.getUnmodifiableMap();
        ((Map) map.primary).put("b", 2);
        // The first unmodifiable map is kept: after b is added, both it and a later call still
        // equal {a=1}, and it rejects clear.
        assertEquals(asList(Map.of("a", 1), snapshot), asList(snapshot, map.getUnmodifiableMap()));
        assertThrows(UnsupportedOperationException.class, snapshot::clear);
        CallbackValue value = new CallbackValue();
        MultiRoleHolder lottie = new MultiRoleHolder(value);
        // setTransform returns the value and leaves the last float, 0.2, as the overall progress.
        assertEquals(asList(value, .2f), asList(lottie.setTransform(0, 10, "a", "b", .5f, .4f, .2f), ((FrameInfo) lottie.primary).overallProgress));
        ImageView image = new ImageView(RuntimeEnvironment.getApplication());
        View custom = new CustomTypeView(image.getContext());
        assertEquals(asList(image, custom), asList(new MultiRoleHolder(image, null, 12).getRoot(), holder(custom, 0).getRoot()));
        MultiRoleHolder tracks = new MultiRoleHolder(29);
        SparseIntArray first = (SparseIntArray) tracks.primary, second = (SparseIntArray) tracks.secondary;
        first.put(1, 5);
        second.put(2, 7);
        tracks.clearTracks();
        // clearTracks empties only the first array.
        assertEquals(asList(0, 1), asList(first.size(), second.size()));
        // Worked values: 5 and 2 give 2, 3 and 0 give 4, -1 and 2 give 0, and 0 and 0 give 1.
        assertEquals(asList(2, 4, 0, 1), asList(MultiRoleHolder.countWraps(5, 2),
                MultiRoleHolder.countWraps(3, 0), MultiRoleHolder.countWraps(-1, 2), MultiRoleHolder.countWraps(0, 0)));
    }
}
