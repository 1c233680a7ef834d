/*
 * Checks that MainThreadPoster.getInstance() always returns the same object, and that a runnable
 * posted from the poster's worker executor runs on the main looper's thread once that looper is
 * idled.
 */
package app.threads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainThreadPosterTest {
  @Test
  public void postsFromWorkerRunOnMainThread() throws Exception {
    MainThreadPoster poster = MainThreadPoster.getInstance();
    assertSame(poster, MainThreadPoster.getInstance());
    Thread[] ranOn = new Thread[1];
    // get() waits only until the worker has posted. The posted runnable runs later, when idle()
    // drains Robolectric's paused main looper.
    poster.handlerHolder.executor.submit(() -> poster.postToMainThread(() -> ranOn[0] = Thread.currentThread())).get();
    shadowOf(Looper.getMainLooper()).idle();
    assertSame(Looper.getMainLooper().getThread(), ranOn[0]);
  }
}
