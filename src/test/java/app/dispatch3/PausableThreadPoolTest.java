/*
 * Checks that the pool holds back a task while paused and runs it once the pause flag is cleared
 * and the waiting workers are signalled.
 */
package app.dispatch3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class PausableThreadPoolTest {
  @Test
  public void pausedTaskWaitsUntilSignalled() throws Exception {
    PausableThreadPool pool = new PausableThreadPool();
    pool.paused = true;
    CountDownLatch ran = new CountDownLatch(1);
    pool.execute(ran::countDown);
    // A paused pool must not run the task within 200 ms.
    assertTrue(!ran.await(200, TimeUnit.MILLISECONDS));
    // Condition.signalAll throws IllegalMonitorStateException unless its lock is held. The flag is
    // also changed under that lock, so a woken worker sees it cleared.
    pool.pauseLock.lock();
    try {
      pool.paused = false;
      pool.unpaused.signalAll();
    } finally {
      pool.pauseLock.unlock();
    }
    assertTrue(ran.await(5, TimeUnit.SECONDS));
    assertEquals(0, ran.getCount());
    pool.shutdown();
  }
}
