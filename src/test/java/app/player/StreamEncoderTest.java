/*
 * Checks StreamEncoder in each role its constructor argument selects. The roles are opening a
 * database through a DatabaseHelper, copying a stream into a file with a pooled buffer, handing an
 * event to the first matching handler, and keeping one edge-to-edge callback on a sheet dialog.
 */
package app.player;

import static org.junit.Assert.*;

import app.cache.ArrayPool;
import app.core.Session;
import app.handler.CodeHandler;
import app.handler.EventHandler;
import app.input.Event;
import app.sheet.SheetDialog;
import app.store.DatabaseHelper;
import app.ui.binding.Dispatcher;
import com.fongmi.android.tv.App;
import java.io.ByteArrayInputStream;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StreamEncoderTest {
  @Test
  public void opensTheHelpersDatabase() {
    StreamEncoder driver = new StreamEncoder(new DatabaseHelper(App.instance, 5));
    app.db.Cursor cursor = driver.open("y.db").prepare("SELECT 6 * 7");
    assertTrue(cursor.next());
    assertEquals(42, cursor.getLong(0));
    // A null database name throws rather than opening a database.
    assertThrows(NullPointerException.class, () -> driver.open(null));
  }

  @Test
  public void copiesAStreamIntoAFile() throws Exception {
    ArrayPool pool = new ArrayPool();
    StreamEncoder encoder = new StreamEncoder(pool);
    File file = File.createTempFile("enc", null);
    // All 100000 bytes reach the file, and encode returns true.
    assertTrue(encoder.encode(new ByteArrayInputStream(new byte[100_000]), file, null));
    assertEquals(100_000, file.length());
    byte[] buffer = (byte[]) pool.get(65536, byte[].class);
    pool.put(buffer);
    assertFalse(encoder.encode(new ByteArrayInputStream(new byte[1]), file.getParentFile(), null));
    // Writing into a directory fails with false, and the pool still hands back the array that was
    // put in before the call.
    assertSame(buffer, pool.get(65536, byte[].class));
  }

  @Test
  public void eventGoesToTheFirstHandlerTakingIt() {
    Session session = new Session();
    session.registry.handlers = new EventHandler[] {null, new CodeHandler(1, "a"), new CodeHandler(2, "b")};
    Dispatcher dispatcher = new Dispatcher();
    dispatcher.session = session;
    Event event = new Event();
    event.remaining = 3;
    StreamEncoder callback = new StreamEncoder(dispatcher);
    // No handler takes code 5 and the null slot is passed over, so remaining stays 3.
    assertFalse(callback.dispatch(event, 5, false));
    assertEquals(3, event.remaining);
    // Code 2 matches the handler with value b, which also drops remaining to 0.
    assertTrue(callback.dispatch(event, 2, false));
    assertEquals("b", event.value);
    assertEquals(0, event.remaining);
  }

  @Test
  public void onlyTheLatestEdgeToEdgeCallbackStays() {
    SheetDialog dialog = new SheetDialog(App.instance);
    StreamEncoder listener = new StreamEncoder(dialog);
    listener.onApplyInsets(dialog.sheet, null);
    listener.onApplyInsets(dialog.sheet, null);
    // Two insets passes leave one callback, not two.
    assertEquals(java.util.List.of(dialog.edgeToEdgeCallback), dialog.behavior.callbacks);
  }
}
