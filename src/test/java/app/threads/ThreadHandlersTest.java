/*
 * Verifies that ThreadHandlers.createHandler yields an asynchronous handler. Messages sent through
 * it are flagged asynchronous, so sync barriers on the looper do not hold them back.
 */
package app.threads;

import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadHandlersTest {
  @Test
  public void handlerIsAsync() {
    Handler handler = ThreadHandlers.createHandler(Looper.getMainLooper());
    Message message = Message.obtain(handler, 1);
    handler.sendMessage(message);
    assertTrue(message.isAsynchronous());
  }
}
