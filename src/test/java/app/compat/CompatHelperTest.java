/*
 * Robolectric tests that pin exact results of CompatHelper's static helpers. They cover history
 * rows in a SQLite table, a shared database holder, coroutine start, drawable tint and filter
 * helpers, preconditions, bit reading, byte-order codecs, cached outline providers, number
 * formatting and the cast activity launch. Several tests sum results so that one assertion covers
 * more than one call.
 */
package app.compat;

import static app.compat.CompatHelper.*;
import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.content.res.*;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.*;
import android.graphics.drawable.*;
import android.view.View;
import android.widget.EditText;
import app.sqlite.DatabaseConnection;
import app.store.DatabaseHelper;
import bitstream.BitReader;
import cast.Options;
import com.fongmi.android.tv.bean.History;
import com.fongmi.android.tv.ui.activity.CastActivity;
import java.io.IOException;
import java.util.*;
import kotlin.coroutines.*;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import sender.Context2;

@RunWith(RobolectricTestRunner.class)
public class CompatHelperTest {
  /**
   * The Robolectric application serves as the context for databases, views, drawables and
   * resources.
   */
  final Application app = RuntimeEnvironment.getApplication();

  /**
   * Sets only key and updateTime, the two fields the row assertions read.
   */
  static History history(String key, long updateTime) {
    History history = new History();
    history.key = key;
    history.updateTime = updateTime;
    return history;
  }

  @Test
  public void rowWriterStoresNonNullHistoriesKeepingTheNewer() {
    SQLiteDatabase db = new DatabaseHelper(app, 5).getDatabase();
    DatabaseConnection connection = new DatabaseConnection(db);
    RowWriter writer = new RowWriter();
    // Nulls in the list are skipped, so a and b are stored. Writing a again at time 1 keeps the
    // stored time 2, c adds a third row, and a null item or null list writes nothing.
    writer.writeAll(connection, Arrays.asList(history("a", 2), null, history("b", 1)));
    writer.writeItem(connection, history("a", 1));
    writer.writeItem(connection, history("c", 1));
    writer.writeItem(connection, null);
    writer.writeAll(connection, null);
    assertEquals(3, DatabaseUtils.queryNumEntries(db, "history"));
    assertEquals(2, DatabaseUtils.longForQuery(db, "SELECT updateTime FROM history WHERE key = ?", new String[]{"a"}));
    // A null connection fails with the parameter name as its message.
    assertEquals("NullPointerException: connection", thrown(() -> writer.writeItem(null, history("x", 0))));
    // An in-memory database without a history table makes the write fail with a RuntimeException.
    assertThrows(RuntimeException.class, () -> writer.writeAll(new DatabaseConnection(SQLiteDatabase.create(null)), Arrays.asList(history("a", 0))));
    // decodeInt reads the bytes big-endian as 0x01020304, so getEdgeSize(null) and getScrollFactor
    // must add up to 0.
    assertEquals(0x01020304, writer.decodeInt(0, new byte[]{1, 2, 3, 4}) + writer.getEdgeSize(null) + writer.getScrollFactor());
  }

  @Test
  public void sharedDatabase() {
    // Repeated calls with the same application must return the very same instance.
    assertSame(getSharedInstance(app), getSharedInstance(app));
    SQLiteDatabase db1 = SQLiteDatabase.create(null), db2 = SQLiteDatabase.create(null);
    // Each database gets one cached holder, and a second database gets its own holder wrapping it.
    assertSame(getDatabaseHolder(sharedInstance, db1), getDatabaseHolder(sharedInstance, db1));
    assertSame(db2, getDatabaseHolder(sharedInstance, db2).database);
    assertEquals("NullPointerException: refHolder", thrown(() -> getDatabaseHolder(null, db1)));
  }

  /**
   * The smallest two-argument suspend lambda; its body just returns "done".
   */
  static class Block extends SuspendLambda implements Function2<Object, Object, Object> {
    Block(Continuation completion) { super(2, completion); }
    protected Object invokeSuspend(Object result) { return "done"; }
    public Continuation create(Object value, Continuation completion) { return new Block(completion); }
    public Object invoke(Object receiver, Object completion) { return null; }
  }

  @Test
  public void coroutineStart() {
    List<Object> results = new ArrayList<>();
    Continuation<Object> completion = new Continuation<Object>() {
      public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
      public void resumeWith(Object result) { results.add(result); }
    };
    // A real SuspendLambda runs and resumes the completion with "done". A plain lambda fails the
    // cast with ClassCastException, which both propagates and reaches the completion as the second
    // result, a Failure.
    startCoroutine(new Block(null), null, completion);
    assertThrows(ClassCastException.class, () -> startCoroutine((a, b) -> null, null, completion));
    assertEquals("done", results.get(0));
    assertTrue(results.get(1).toString().startsWith("Failure(java.lang.ClassCastException"));
  }

  @Test
  public void drawableHelpers() {
    List<ColorStateList> tints = new ArrayList<>();
    ColorDrawable d = new ColorDrawable() {
      public void setTintList(ColorStateList tint) { tints.add(tint); }
    };
    // This drawable cannot take a layout direction, so false comes back, yet the direction still
    // reads as 1.
    assertFalse(setDrawableLayoutDirection(d, 1));
    assertEquals(1, getDrawableLayoutDirection(d));
    // wrapDrawable returns the same object here, so the tint lands in the overridden setTintList,
    // and the recorded list's default color is red.
    assertSame(d, wrapDrawable(d));
    setDrawableTint(d, Color.RED);
    assertEquals(Color.RED, tints.get(0).getDefaultColor());
    d.setColorFilter(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC));
    clearColorFilterRecursive(d);
    assertNull(d.getColorFilter());
    // Loading works with and without a theme. An id that has no resource throws NotFoundException.
    assertNotNull(loadDrawableWithTheme(app, app, android.R.drawable.btn_default, null));
    assertNotNull(loadDrawableWithTheme(app, app, android.R.drawable.btn_default, app.getTheme()));
    assertThrows(Resources.NotFoundException.class, () -> loadDrawableWithTheme(app, app, 0x7f0fffff, null));
  }

  static String thrown(ThrowingRunnable run) {
    // Any Throwable is accepted here, so the type check lies in the returned "SimpleName: message"
    // string.
    Throwable e = assertThrows(Throwable.class, run);
    return e.getClass().getSimpleName() + ": " + e.getMessage();
  }

  @Test
  public void preconditions() {
    // Each check has its own exception type and message. checkNotNullWithMessage uses the given
    // text, checkNonNegative's exception has no message, and a true checkArgument returns quietly.
    assertEquals("PreconditionException: String must not be empty", thrown(() -> checkNotEmpty(null)));
    assertEquals("PreconditionException: Object must not be null", thrown(() -> checkNotNull(null)));
    assertEquals("PreconditionException: Must be true", thrown(() -> checkTrue(false)));
    assertEquals("NullPointerException: id", thrown(() -> checkNotNullWithMessage(null, "id")));
    assertEquals("IllegalArgumentException: null", thrown(() -> checkNonNegative(-1)));
    checkArgument("bad", true);
  }

  @Test
  public void framesToMicroseconds() {
    assertEquals(2_000_000, addScaledDuration(1_000_000, 48_000, 96_000, 48_000));
    assertEquals(-333_333, addScaledDuration(0, 3, -1, 0));
  }

  @Test
  public void inputTypeTakesInput() {
    // A new EditText accepts input. Input type 0 is TYPE_NULL, so hasInputType turns false.
    EditText text = new EditText(app);
    assertTrue(hasInputType(text));
    text.setInputType(0);
    assertFalse(hasInputType(text));
  }

  @Test
  public void escapedBitFields() {
    // The bytes are 11111000 01100000. The results 43 and position 13 match five all-one bits (31)
    // plus eight more bits, 00001100 (12). With three bits left, the next read gives -1. A 32-bit
    // first field throws IllegalArgumentException, and 31, 31, 0 throws ArithmeticException.
    BitReader reader = new BitReader(new byte[]{(byte) 0xF8, 0x60});
    assertEquals(43, readVariableBits(reader, 5, 8, 16));
    assertEquals(13, reader.position);
    assertEquals(-1, readVariableBits(reader, 5, 8, 16));
    assertThrows(IllegalArgumentException.class, () -> readVariableBits(reader, 32, 8, 16));
    assertThrows(ArithmeticException.class, () -> readVariableBits(reader, 31, 31, 0));
  }

  @Test
  public void skippedSections() {
    // Only the end positions are checked: 24 bits for the flag input, 28 for the run input, and 8
    // for the single zero byte.
    BitReader flags = new BitReader(new byte[]{0, 0x18, 0});
    skipFlaggedFields(flags);
    BitReader runs = new BitReader(new byte[]{0x44, 0, 0, 0}), fixed = new BitReader(new byte[]{0});
    skipBlockData(runs);
    skipBlockData(fixed);
    assertEquals("24 28 8", flags.position + " " + runs.position + " " + fixed.position);
  }

  @Test
  public void quietClose() {
    // A null input is ignored and an IOException is swallowed, but an IllegalStateException still
    // propagates.
    closeQuietly(null);
    closeQuietly(() -> { throw new IOException(); });
    assertThrows(IllegalStateException.class, () -> closeQuietly(() -> { throw new IllegalStateException(); }));
  }

  @Test
  public void byteOrderCodecs() {
    byte[] bytes = {0x12, 0x34, 0x56, 0x78}, out = new byte[8];
    // Big-endian gives 0x12345678 and little-endian gives 0x78563412, which cancels the subtracted
    // term.
    assertEquals(0x12345678, decodeIntBig(0, bytes) + decodeIntLittle(0, bytes) - 0x78563412);
    // Little-endian writes the low byte 0x78 first, and the big-endian long then overwrites all
    // eight bytes.
    writeIntLittleEndian(0x12345678, out, 0);
    assertEquals(0x78, out[0]);
    writeLongBigEndian(out, 0, 0x0102030405060708L);
    assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6, 7, 8}, out);
  }

  @Test
  public void roundedOutlines() {
    // Only view a is laid out, at 20x20. The same radius on both views shares one provider and
    // turns on clipping, and a's outline gets radius 16.
    View a = new View(app), b = new View(app);
    a.layout(0, 0, 20, 20);
    setOutlineRadius(a, 16);
    setOutlineRadius(b, 16);
    assertTrue(a.getOutlineProvider() == b.getOutlineProvider() && b.getClipToOutline());
    Outline outline = new Outline();
    a.getOutlineProvider().getOutline(a, outline);
    assertEquals(16f, outline.getRadius(), 0f);
    // Forty distinct radii leave exactly 32 cached providers.
    for (int radius = 0; radius < 40; radius++) setOutlineRadius(a, radius);
    assertEquals(32, sOutlineProviders.size());
  }

  @Test
  public void numbers() {
    // Alpha 0x80 is 128/255 ≈ 0.50196, which prints as 0.502.
    assertEquals("rgba(255,0,0,0.502)", colorToRgbaString(0x80FF0000));
    // The empty middle array adds nothing to the result.
    assertArrayEquals(new long[]{1, 2, 3}, concatLongArrays(new long[]{1, 2}, new long[0], new long[]{3}));
    // The sum fits Long.hashCode's folding of the high and low halves: 1L << 32 gives 1 and -1L
    // gives 0.
    assertEquals(1, getHashCode(1L << 32) + getHashCode(-1L));
  }

  @Test
  public void castScreen() {
    // The callback fills Options, which travel as a serializable extra. The intent must carry the
    // cast action and the NEW_TASK flag, resolve to CastActivity, and let that activity set up
    // with its position view bound.
    startCastActivity(new Context2(app), options -> ((Options) options).first = "x");
    Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
    assertEquals("com.lanlu.yingshi.ds.cast", intent.getAction());
    assertEquals("x", ((Options) intent.getSerializableExtra("extra.castAction")).first);
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
    assertEquals(CastActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    assertNotNull(Robolectric.buildActivity(CastActivity.class, intent).setup().get().binding.position);
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void tintsBelowApi23() {
    // SDK_INT is forced to 22 so the helpers see an old platform. Native graphics then really
    // draws, and the pixel must come out as exactly the tint color over the black drawable.
    ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 22);
    Drawable d = wrapDrawable(new ColorDrawable(Color.BLACK));
    setDrawableTint(d, 0xFF33AA55);
    Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    d.setBounds(0, 0, 1, 1);
    d.draw(new Canvas(bitmap));
    assertEquals(0xFF33AA55, bitmap.getPixel(0, 0));
  }

  @Test
  public void emojiSet() {
    // Every entry loaded into the set must be an int array.
    for (Object sequence : loadEmojiConsistencySet()) assertTrue(sequence instanceof int[]);
  }
}
