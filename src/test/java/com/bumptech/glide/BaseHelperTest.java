/*
 * Tests the static helpers in BaseHelper and the instance hooks on SynchronizedHelper, under
 * Robolectric with the app's own Application class. The cases cover folder layout, file I/O and
 * permissions, precondition messages, logging with rewritten tags, throwable utilities, themed
 * attribute resolution, elevation offsets, SQLite counters, script calls, QR encoding, JSON image
 * parsing, and date and URL parsing. Expected results are written as literals, so edge inputs such
 * as missing files, empty strings and null are pinned down exactly.
 */
package com.bumptech.glide;

import static android.R.attr.*;
import static com.bumptech.glide.BaseHelper.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.content.res.*;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import app.errors.ConfigException;
import app.sqlite.DatabaseConnection;
import com.fongmi.android.tv.App;
import graphics.*;
import java.io.*;
import java.net.UnknownHostException;
import java.util.*;
import json.*;
import links.LinkHandler;
import media.Image;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import overlay.OverlayConfig;
import support.*;
import widget.TypedArrayWrapper;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class BaseHelperTest {
  final App app = App.instance;
  /**
   * No test here creates "none", so it serves as a missing file.
   */
  final File cache = app.getCacheDir(), none = new File(cache, "none");
  final SynchronizedHelper helper = new SynchronizedHelper();

  /**
   * Returns "SimpleName: message" for the thrown exception, so one string assertion checks both
   * the type and the text.
   */
  static String thrown(ThrowingRunnable run) {
    Throwable e = assertThrows(Throwable.class, run);
    return e.getClass().getSimpleName() + ": " + e.getMessage();
  }

  @Test
  public void cacheFolders() {
    // Script files resolve under cache/js. The jar file name is derived from the given name
    // instead of being used as is.
    assertEquals(new File(cache, "js/spider.js"), getJsFile("spider.js"));
    assertTrue(getEpgFile("e").getParentFile().isDirectory() && getPyDirectory().isDirectory());
    assertEquals(new File(cache, "jar/0cc175b9c0f1b6a831c399e269772661.jar"), getJarFileByName("a"));
  }

  @Test
  public void downloadCache() {
    File stored = new File(cache, "dl");
    // The stored thunder_cache_dir points at a folder that does not exist yet, and
    // getDownloadCacheDirectory then returns the cache root. Once the folder exists, thunder
    // subfolders resolve under it.
    AppUtil.put(stored.getPath(), "thunder_cache_dir");
    assertEquals(cache, getDownloadCacheDirectory());
    stored.mkdirs();
    assertTrue(getThunderSubDirectory("abc").equals(new File(stored, "thunder/abc")) && getJpaDirectory().isDirectory());
  }

  @Test
  public void externalPaths() throws IOException {
    File external = Environment.getExternalStorageDirectory(), movie = new File(external, "Movies/a.mp4");
    assertTrue(getTvDirectory().equals(new File(external, "TV")) && getTvDirectory().isDirectory());
    // A file URI with three slashes maps straight to its path. The single-slash form is expected
    // to resolve under external storage, where the test first creates the file.
    assertEquals(new File("/sdcard/a.mp4"), toLocalFile("file:///sdcard/a.mp4"));
    movie.getParentFile().mkdirs();
    movie.createNewFile();
    assertEquals(movie, toLocalFile("file:/Movies/a.mp4"));
  }

  @Test
  public void writeReadCopyChmod() throws IOException {
    File f = new File(cache, "it's a.txt"), g = new File(cache, "g.txt");
    // The file name contains an apostrophe and a space. After writing, the file must carry
    // owner-only permissions, rwx------.
    writeBytesToFile(f, "hi".getBytes());
    assertTrue(f.canExecute());
    assertEquals("rwx------", java.nio.file.attribute.PosixFilePermissions.toString(java.nio.file.Files.getPosixFilePermissions(f.toPath())));
    copyFile(f, g);
    // Copying from the missing file throws nothing and leaves g with the earlier content. Reading
    // a missing file yields an empty string.
    copyFile(none, g);
    assertEquals("hi", readFileToString(g));
    assertEquals("", readFileToString(none));
  }

  @Test
  public void listAndDelete() throws IOException {
    File dir = new File(cache, "tree"), sub = new File(dir, "a"), b = new File(dir, "b");
    sub.mkdirs();
    b.createNewFile();
    new File(sub, "x.txt").createNewFile();
    // Children come back sorted by name, with directories included. Listing a plain file gives an
    // empty list, deleting recursively removes the whole tree, and a null argument is accepted.
    assertEquals(Arrays.asList(sub, b), listFilesSorted(dir));
    assertTrue(listFilesSorted(b).isEmpty());
    deleteRecursively(dir);
    deleteRecursively(null);
    assertFalse(dir.exists());
  }

  @Test
  public void preconditions() {
    // checkElementIndex rejects 3 for size 3, while checkIndex(3, 3) passes. A negative size is
    // reported even though index 0 is given, so the size is checked first. checkArgument fills 7
    // into %s only when the condition is false.
    assertEquals("IndexOutOfBoundsException: index (3) must be less than size (3)", thrown(() -> checkElementIndex(3, 3)));
    assertEquals("IndexOutOfBoundsException: end index (1) must not be less than start index (2)", thrown(() -> checkPositionIndexes(2, 1, 5)));
    checkIndex(3, 3);
    assertEquals("IllegalArgumentException: negative size: -1", thrown(() -> checkElementIndex(0, -1)));
    assertEquals("IllegalArgumentException: n (7)", thrown(() -> checkArgument(7, "n (%s)", false)));
  }

  @Test
  public void chromiumLogging() {
    Exception e = new Exception();
    // "cr.net" and "net" both end up under tag cr_net, and logWarning with no tag argument lands
    // under cr_net_auth with the exception as its throwable. "100%" passed with no arguments is
    // logged exactly as given.
    logError("cr.net", "code %d", 404);
    logWarning("x %s", "h", e);
    logError("net", "100%");
    assertEquals("code 404", ShadowLog.getLogsForTag("cr_net").get(0).msg);
    assertEquals("100%", ShadowLog.getLogsForTag("cr_net").get(1).msg);
    assertSame(e, ShadowLog.getLogsForTag("cr_net_auth").get(0).throwable);
  }

  @Test
  public void throwables() {
    // Null gives an empty string, and so does an exception whose cause is UnknownHostException.
    // Other exceptions render as a normal trace that begins with the type and message.
    assertEquals("", stackTraceToString(null) + stackTraceToString(new IOException(new UnknownHostException())));
    assertTrue(stackTraceToString(new IOException("x")).startsWith("java.io.IOException: x\n"));
    Exception target = new Exception(), e = new Exception();
    // Adding a throwable to itself is skipped, where Throwable.addSuppressed would throw, so e is
    // the only suppressed entry.
    addSuppressedException(target, target);
    addSuppressedException(target, e);
    assertArrayEquals(new Throwable[]{e}, target.getSuppressed());
  }

  @Test
  public void themedAttributes() {
    // The attribute set holds a literal color, a color resource reference and a theme attribute
    // reference. layout_height is requested but never set.
    TypedArray array = app.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(textColor, "#FF0000")
        .addAttribute(textColorHint, "@android:color/white").addAttribute(layout_width, "?android:attr/actionBarSize")
        .build(), new int[]{textColor, textColorHint, layout_width, layout_height});
    // The TypedArrayWrapper form and the raw TypedArray form resolve alike. Index 2 resolves the
    // theme's actionBarSize, and index 3, being unset, falls back to 5, so the sum must be
    // actionBarSize + 5.
    assertEquals(Color.RED, resolveColorStateList(app, new TypedArrayWrapper(app, array), 0).getDefaultColor());
    assertEquals(Color.WHITE, resolveColorStateList(app, array, 1).getDefaultColor());
    assertNotNull(resolveDrawable(app, array, 1));
    int actionBar = app.getTheme().obtainStyledAttributes(new int[]{actionBarSize}).getDimensionPixelSize(0, -1);
    assertEquals(actionBar + 5, resolveDimensionPixelSize(app, array, 2, 5) + resolveDimensionPixelSize(app, array, 3, 5));
  }

  @Test
  public void largeFont() {
    Configuration config = new Configuration();
    // A font scale of 1.3 counts as large and 1.15 does not, so the threshold lies above 1.15 and
    // at or below 1.3.
    config.fontScale = 1.3f;
    assertTrue(isLargeFont(app.createConfigurationContext(config)));
    config.fontScale = 1.15f;
    assertFalse(isLargeFont(app.createConfigurationContext(config)));
  }

  @Test
  public void cornerStyleByType() {
    assertTrue(createByType(1) instanceof AlternateStyle);
    // Type -1 yields exactly DefaultStyle, not a subclass of it.
    assertEquals(DefaultStyle.class, createByType(-1).getClass());
  }

  @Test
  public void parentElevation() {
    FrameLayout outer = new FrameLayout(app), inner = new FrameLayout(app);
    View view = new View(app);
    outer.addView(inner);
    inner.addView(view);
    outer.setElevation(6f);
    inner.setElevation(2f);
    OffsetTarget target = new OffsetTarget();
    ShadowDrawable shadow = Shadows.shadowOf(target);
    target.state.overlay = new OverlayConfig();
    // With the overlay disabled, nothing is invalidated. Enabling it invalidates on the next call.
    // A third call leaves parentOffset at 8, the sum of both ancestors' elevations (6 + 2),
    // without invalidating again.
    updateTranslationOffset(view, target);
    target.state.overlay.enabled = true;
    assertFalse(shadow.wasInvalidated());
    updateTranslationOffset(view, target);
    assertTrue(shadow.wasInvalidated());
    shadow.validate();
    updateTranslationOffset(view, target);
    assertEquals(8f, target.state.parentOffset, 0f);
    assertFalse(shadow.wasInvalidated());
  }

  @Test
  public void changedRowsAndLastRowId() {
    // SQLiteDatabase.create(null) opens an in-memory database. One insert reports one changed row
    // and rowid 7. An INSERT OR IGNORE that hits the existing key inserts nothing, and the last
    // insert id is then reported as -1, not the earlier 7.
    SQLiteDatabase db = SQLiteDatabase.create(null);
    DatabaseConnection connection = new DatabaseConnection(db);
    db.execSQL("CREATE TABLE t (id INTEGER PRIMARY KEY)");
    db.execSQL("INSERT INTO t VALUES (7)");
    assertEquals(1, getChangedRowCount(connection));
    assertEquals(7, getLastInsertRowId(connection));
    db.execSQL("INSERT OR IGNORE INTO t VALUES (7)");
    assertEquals(-1, getLastInsertRowId(connection));
  }

  @Test
  public void javaScriptFunctionCall() {
    // Results come back as strings with script semantics: the string arguments "1" and "2"
    // concatenate to "12", while multiplying "21" coerces it to a number and prints as "42.0".
    assertEquals("12", evaluateJavaScript("function add(a,b){return a+b}", "add", "1", "2"));
    assertEquals("42.0", evaluateJavaScript("function dbl(a){return a*2}", "dbl", "21"));
  }

  @Test
  public void qrCodeBitmap() {
    assertEquals(200, encodeQrCode(200, 1, "http://127.0.0.1:9978").getHeight());
    // An empty string yields null instead of a bitmap, while a real URL gives a bitmap of the
    // requested height.
    assertNull(encodeQrCode(200, 1, ""));
  }

  /**
   * Builds a JsonObject from alternating key and value arguments. An odd count runs past the end
   * of the array on the last pair.
   */
  static JsonObject json(Object... pairs) {
    JsonObject o = new JsonObject();
    for (int i = 0; i < pairs.length; i += 2) o.put((String) pairs[i], pairs[i + 1]);
    return o;
  }

  /**
   * Formats an Image as url, height, width and resolution level joined by spaces, for one-string
   * comparisons.
   */
  static String image(Object o) {
    Image i = (Image) o;
    return i.url + " " + i.height + " " + i.width + " " + i.resolutionLevel;
  }

  @Test
  public void avatarsAndThumbnails() {
    JsonArray avatars = new JsonArray();
    // Only the first of the three entries becomes an image: the entry with an empty path and the
    // non-object "x" do not, so the size is 1. Host and path are joined directly, width 48 comes
    // from the entry, height is -1 and the level is 4.
    avatars.addAll(Arrays.asList(json("path", "/a.png", "width", 48), json("path", ""), "x"));
    List list = parseAvatars("e.org", json("avatars", avatars));
    assertEquals("e.org/a.png -1 48 4 1", image(list.get(0)) + " " + list.size());
    // With an empty avatars array, the single avatar object is used instead. With neither key
    // present, the result is empty.
    assertEquals("e.org/b.png -1 -1 4", image(parseAvatars("e.org", json("avatars", new JsonArray(), "avatar", json("path", "/b.png"))).get(0)));
    assertTrue(parseAvatars("e.org", json()).isEmpty());
    // The thumbnail comes first with level 3 and the preview second with level 2. The returned
    // list rejects additions.
    List thumbs = parseThumbnails("e.org", json("thumbnailPath", "/t.jpg", "previewPath", "/p.jpg"));
    assertEquals("e.org/t.jpg -1 -1 3", image(thumbs.get(0)));
    assertEquals("e.org/p.jpg -1 -1 2", image(thumbs.get(1)));
    assertThrows(UnsupportedOperationException.class, () -> thumbs.add(null));
  }

  @Test
  public void utcDates() throws ConfigException {
    // Only the form with T and Z parses. A space-separated date raises ConfigException, and the
    // message quotes the input.
    assertEquals("2024-01-02T03:04:05Z", parseUtcDate("2024-01-02T03:04:05Z").toString());
    assertEquals("ConfigException: Could not parse date: \"2024-01-02 03:04:05\"", thrown(() -> parseUtcDate("2024-01-02 03:04:05")));
  }

  @Test
  public void urlToLinkHandler() throws ConfigException {
    // The input is trimmed, url keeps only the path, and id is its last segment. Empty input, a
    // null URL in the two-argument form, and a URL whose path is not accepted each fail with their
    // own exception type and message.
    LinkHandler handler = helper.fromUrl(" https://example.org/w/9c9d ");
    assertEquals("https://example.org/w/9c9d /w/9c9d 9c9d", handler.originalUrl + " " + handler.url + " " + handler.id);
    assertEquals("IllegalArgumentException: The url is null or empty", thrown(() -> helper.fromUrl("")));
    assertEquals("NullPointerException: URL cannot be null", thrown(() -> helper.fromUrl(null, "b")));
    assertEquals("ConfigException: URL not accepted: https://example.org/x", thrown(() -> helper.fromUrl("https://example.org/x")));
  }

  @Test
  public void subclassHooks() {
    Intent intent = new Intent();
    // getSyncResult gives null, and createIntent followed by parseResult with RESULT_OK hands back
    // the very intent passed in. The two slide offsets add up to the view's translation of 40.
    assertNull(helper.getSyncResult(app, intent));
    assertSame(intent, helper.parseResult(Activity.RESULT_OK, helper.createIntent(app, intent)));
    View view = new View(app);
    view.setTranslationX(40f);
    assertEquals(40f, helper.getSlideX(null, null, view, null) + helper.getSlideY(null, null, view, null), 0f);
    ResolvableFuture future = new ResolvableFuture();
    ThreadNode node = new ThreadNode();
    // The node's next points to itself, so once the node is installed as the waiters,
    // future.waiters.next is that same node.
    helper.setNext(node, node);
    assertTrue(helper.compareAndSetValue(future, null, "done") && helper.compareAndSetThreadNodes(future, null, node));
    // Each compare-and-set succeeds only while the field still holds the expected null. With
    // "done" already set, a second value swap fails.
    assertFalse(helper.compareAndSetValue(future, null, "again"));
    assertSame(node, future.waiters.next);
  }

  @Test
  public void probesAndConversions() {
    // Tracing reads as enabled until ShadowTrace turns it off.
    assertTrue(isTraceEnabled() && hasMainLooper());
    ShadowTrace.setEnabled(false);
    assertFalse(isTraceEnabled());
    // Each byte becomes two lower-case hex digits, so -1 gives ff and 10 gives 0a. toLongArray
    // widens an int array, returns a long array as the same instance, and gives null for anything
    // else.
    assertEquals("ff0a", bytesToHex(new byte[]{-1, 10}));
    assertArrayEquals(new long[]{1, 2}, toLongArray(new int[]{1, 2}));
    long[] longs = {3};
    assertTrue(toLongArray(longs) == longs && toLongArray("x") == null);
  }
}
