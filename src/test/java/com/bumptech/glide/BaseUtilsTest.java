/*
 * Robolectric tests for the static helpers in BaseUtils. They cover theme attribute and easing
 * lookup, stream and font-file I/O, Gson conversions, display HDR and AVC decoder probing, remote
 * key mapping, small argument checks, freezing a buffer queue, pooling-container view tags,
 * visibility codes, and HTML parsing with jsoup. Expected values are written as literals, so each
 * case also fixes how empty strings, missing files, non-object JSON and similar inputs are
 * handled. The TemporaryFolder rule gives each test a fresh directory.
 */
package com.bumptech.glide;

import static android.R.attr.*;
import static android.view.Display.HdrCapabilities.*;
import static android.view.KeyEvent.*;
import static com.bumptech.glide.BaseUtils.*;
import static org.junit.Assert.*;

import android.app.Application;
import android.hardware.display.DisplayManager;
import android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint;
import android.media.MediaFormat;
import android.net.Uri;
import android.view.*;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import com.google.gson.*;
import com.lanlu.yingshi.ds.R;
import decoder.MetadataBuffer;
import graphics.DefaultStyle;
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.*;
import kotlin.jvm.internal.ClassReference;
import localization.LocaleSettings;
import org.jsoup.nodes.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import pooling.PoolingListenerHolder;
import queue.ArrayBasedBufferQueue;

@RunWith(RobolectricTestRunner.class)
public class BaseUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * checkPoolingContainers and the test use the same tag key, so the test can read back the
     * holder the helper installs.
     */
    private final int tag = R.id.pooling_container_listener_holder_tag;

    @Test
    public void themeAttributes() {
        // The default theme gives 250 for scrollbarFadeDuration, while windowSoftInputMode falls
        // back to 5. The message from requireThemeAttribute begins with the component name
        // supplied by the caller.
        assertEquals(250, getThemeIntOrDefault(app, scrollbarFadeDuration, 5));
        assertEquals(5, getThemeIntOrDefault(app, windowSoftInputMode, 5));
        assertTrue(resolveBooleanAttr(app, windowActionBar, false));
        assertFalse(resolveBooleanAttr(app, windowFullscreen, true));
        String message = assertThrows(IllegalArgumentException.class, () -> requireThemeAttribute(app, layout_width, "Bar")).getMessage();
        assertTrue(message.startsWith("Bar requires a value for the android:attr/layout_width"));
    }

    @Test
    public void motionEasing() {
        LinearInterpolator fallback = new LinearInterpolator();
        // With no easing attribute, the fallback interpolator is returned as is, and an integer
        // attribute is rejected. A space before the parenthesis means the text is not a CSS
        // function, and a control point below 0 is rejected.
        assertSame(fallback, resolveMotionEasing(app, layout_width, fallback));
        assertThrows(IllegalArgumentException.class, () -> resolveMotionEasing(app, scrollbarFadeDuration, fallback));
        assertFalse(isCssFunction("path (M0 0)", "path"));
        assertThrows(IllegalArgumentException.class, () -> parseControlPoint(new String[] {"-0.2"}, 0));
    }

    @Test
    public void streamsAndFiles() throws IOException {
        byte[] data = new byte[2500];
        File file = tmp.newFile();
        // All 2500 bytes are written and read back. Writing to a directory returns false instead
        // of throwing.
        assertTrue(writeStreamToFile(file, new ByteArrayInputStream(data)));
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
        assertFalse(writeStreamToFile(tmp.getRoot(), new ByteArrayInputStream(data)));
        // Temp font file names carry the pid, the thread id and a counter, which goes from 0 to 1
        // across the two calls.
        assertEquals(".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-0", createTempFontFile(app).getName());
        assertTrue(createTempFontFile(app).getName().endsWith("-1"));
        // Mapping the file covers all 2500 bytes, and a missing file maps to null.
        ByteBuffer mapped = mapUriReadOnly(app, Uri.fromFile(file));
        assertEquals(2500, mapped.remaining());
        assertNull(mapUriReadOnly(app, Uri.fromFile(new File(file + "x"))));
    }

    @Test
    public void json() {
        // Only a JSON object counts as valid; an array does not.
        assertTrue(isValidJson("{\"a\":1}"));
        assertFalse(isValidJson("[1]"));
        JsonObject object = JsonParser.parseString("{\"k\":[\"x\",2,true],\"o\":{\"a\":1}}").getAsJsonObject();
        // getStringList turns array items into strings, and a non-array value becomes a single
        // empty string. jsonToMap parses a JSON string primitive, trims " x " to "x", turns 12
        // into "12" and maps a nested object to an empty string.
        assertEquals(List.of("x", "2", "true"), getStringList(object, "k"));
        assertEquals(List.of(""), getStringList(object, "o"));
        assertEquals(List.of(object.get("o")), getJsonObjectList(object, "o"));
        assertEquals(Map.of("a", "x", "n", "12", "o", ""), jsonToMap(new JsonPrimitive("{\"a\":\" x \",\"n\":12,\"o\":{}}")));
        // Empty input parses to JsonNull, and a null map value is kept as an explicit JSON null.
        assertEquals(JsonNull.INSTANCE, parseJson(""));
        assertEquals("{\"k\":null}", mapToJsonObject(Collections.singletonMap("k", null)).toString());
    }

    @Test
    public void dolbyVision() {
        ShadowDisplay display = Shadows.shadowOf(app.getSystemService(DisplayManager.class).getDisplay(0));
        // HDR10 with HLG gives false, and the helper reports true once HDR_TYPE_DOLBY_VISION is
        // among the types.
        display.setDisplayHdrCapabilities(0, 1, 1, 0, HDR_TYPE_HDR10, HDR_TYPE_HLG);
        assertFalse(supportsHdr(app));
        display.setDisplayHdrCapabilities(0, 1, 1, 0, HDR_TYPE_HDR10, HDR_TYPE_DOLBY_VISION);
        assertTrue(supportsHdr(app));
    }

    /**
     * Registers a fake AVC decoder whose performance points are injected by reflection. The point
     * count goes into the codec name, so the two decoders added in one test get different names.
     */
    private void addAvcDecoder(PerformancePoint... points) {
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 9, 9);
        var caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setColorFormats(new int[1]).build();
        ReflectionHelpers.setField(caps.getVideoCapabilities(), "mPerformancePoints", List.of(points));
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc" + points.length).setCapabilities(caps).build());
    }

    @Test
    public void avcCoverage() {
        // The level is 1 when the only point is 720x480 at 30 fps, alongside a decoder with no
        // points. It is 2 for 1920x1080 at 60 fps and 0 with no decoders at all. reset() clears
        // the registered codecs between cases.
        addAvcDecoder();
        addAvcDecoder(new PerformancePoint(720, 480, 30));
        assertEquals(1, getAvcDecoderLevel(false));
        ShadowMediaCodecList.reset();
        addAvcDecoder(new PerformancePoint(1920, 1080, 60));
        assertEquals(2, getAvcDecoderLevel(false));
        ShadowMediaCodecList.reset();
        assertEquals(0, getAvcDecoderLevel(false));
    }

    @Test
    public void remoteKeys() {
        // A number-pad digit counts as a digit, space as enter, channel up as up and media next as
        // next. The menu key counts only on release.
        assertTrue(isDigitKey(new KeyEvent(0, KEYCODE_NUMPAD_7)));
        assertTrue(isEnterKey(new KeyEvent(0, KEYCODE_SPACE)));
        assertTrue(isUpKey(new KeyEvent(0, KEYCODE_CHANNEL_UP)));
        assertTrue(isNextKey(new KeyEvent(0, KEYCODE_MEDIA_NEXT)));
        assertFalse(isMenuKeyUp(new KeyEvent(ACTION_DOWN, KEYCODE_MENU)));
        assertTrue(isMenuKeyUp(new KeyEvent(ACTION_UP, KEYCODE_MENU)));
    }

    @Test
    public void timeAgoParser() {
        // A plain en locale yields a parser with patterns, while en-GB yields null.
        assertNotNull(getTimeAgoParser(new LocaleSettings("en", "")).patterns);
        assertNull(getTimeAgoParser(new LocaleSettings("en", "GB")));
    }

    @Test
    public void closeWithCause() {
        Closeable failing = () -> {
            throw new IOException("x");
        };
        // Without a cause, the close failure propagates. With a cause, it is attached to the cause
        // as suppressed and is not thrown.
        assertThrows(IOException.class, () -> closeFinally(failing, null));
        IllegalStateException cause = new IllegalStateException();
        closeFinally(failing, cause);
        assertEquals("x", cause.getSuppressed()[0].getMessage());
    }

    @Test
    public void smallChecks() {
        // Zero passes the non-negative check, and null equals null. checkCast against a String
        // class reference rejects the Integer 5.
        checkNonNegative("count", 0);
        assertThrows(IllegalArgumentException.class, () -> checkNonNegative("count", -1));
        assertTrue(objectsEqual(null, null));
        assertEquals(List.of("a"), singletonListChecked("a"));
        assertThrows(ClassCastException.class, () -> checkCast(new ClassReference(String.class), 5));
    }

    @Test
    public void buildThenFreeze() {
        // finishIfEmpty returns a non-empty queue itself, and a second call on that queue then
        // fails. An empty queue is replaced by the shared EMPTY_QUEUE and is itself marked
        // read-only.
        ArrayBasedBufferQueue queue = createDefaultQueue();
        queue.add("a");
        assertSame(queue, finishIfEmpty(queue));
        assertThrows(UnsupportedOperationException.class, () -> finishIfEmpty(queue));
        ArrayBasedBufferQueue empty = createDefaultQueue();
        assertSame(ArrayBasedBufferQueue.EMPTY_QUEUE, finishIfEmpty(empty));
        assertTrue(empty.isReadOnly);
    }

    @Test
    public void poolingTags() {
        FrameLayout root = new FrameLayout(app);
        View leaf = new View(app);
        root.addView(leaf);
        // Checking the tree installs a holder tag on both the root and the leaf. Once the leaf's
        // holder has a listener, a second check fails with ClassCastException.
        checkPoolingContainers(root);
        assertTrue(root.getTag(tag) instanceof PoolingListenerHolder);
        ((PoolingListenerHolder) leaf.getTag(tag)).listeners.add(new Object());
        assertThrows(ClassCastException.class, () -> checkPoolingContainers(root));
    }

    @Test
    public void visibilityCodes() {
        View view = new View(app);
        // The code is 2 for a plain view and 4 once alpha is 0. It is 3 when the view is GONE,
        // which wins over zero alpha.
        assertEquals(2, getVisibilityCode(view));
        view.setAlpha(0);
        assertEquals(4, getVisibilityCode(view));
        view.setVisibility(View.GONE);
        assertEquals(3, getVisibilityCode(view));
    }

    @Test
    public void parsesHtml() {
        // Whitespace is stripped before comparing, so only the structure counts, and missing html,
        // head and body elements are filled in.
        assertEquals("<html><head></head><body><p>Hi</p></body></html>", parseHtml("<p>Hi").html().replaceAll("\\s", ""));
        assertEquals("<html><head></head><body></body></html>", parseHtml("").html().replaceAll("\\s", ""));
        // The title entity decodes to "a & b", and the script body stays raw. The div closes the
        // open p, so the body's element children are p, div and img, with the comment left out.
        // Unclosed li, dt and dd close on their own, and a nested list stays inside its item.
        Document doc = parseHtml("<!DOCTYPE html><TITLE>a &amp; b</TITLE><script>a<b</script><p>1<div id='x'>2<br>3</div><!-- c --><img/>");
        assertEquals("a & b", doc.title());
        assertEquals("a<b", doc.head().child(1).data());
        assertEquals(List.of("p", "div", "img"), doc.body().children().stream().map(Element::tagName).toList());
        assertEquals("<ul><li>red</li><li>green</li></ul>", parseHtml("<ul><li>red<li>green</ul>").body().html().replaceAll("\\s", ""));
        assertEquals("<dl><dt>a</dt><dd>b</dd><dt>c</dt></dl>", parseHtml("<dl><dt>a<dd>b<dt>c</dl>").body().html().replaceAll("\\s", ""));
        assertEquals("<ul><li>x<ul><li>y</li></ul></li></ul>", parseHtml("<ul><li>x<ul><li>y</ul></ul>").body().html().replaceAll("\\s", ""));
    }

    @Test
    public void decodes() {
        DefaultStyle style = new DefaultStyle();
        MetadataBuffer buffer = new MetadataBuffer();
        buffer.data = ByteBuffer.wrap(new byte[8]);
        // Decoding rejects a heap buffer with UnsupportedOperationException, and a direct buffer
        // of 8 zero bytes with IllegalArgumentException.
        assertThrows(UnsupportedOperationException.class, () -> style.decode(buffer));
        buffer.data = ByteBuffer.allocateDirect(8);
        assertThrows(IllegalArgumentException.class, () -> style.decode(buffer));
    }
}
