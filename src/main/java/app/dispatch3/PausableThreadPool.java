/*
 * Fixed pool of ten worker threads with an unbounded queue; before each task a worker waits on the
 * unpaused condition under pauseLock for as long as paused is true.
 */
package app.dispatch3;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class PausableThreadPool extends ThreadPoolExecutor {
    public final ReentrantLock pauseLock = new ReentrantLock();
    public final Condition unpaused = pauseLock.newCondition();
    public boolean paused;

    public PausableThreadPool() {
        super(10, 10, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    }

    @Override
    public final void beforeExecute(Thread thread, Runnable runnable) {
        super.beforeExecute(thread, runnable);
        // Hold the worker back while the pool is paused.
        pauseLock.lock();
        try {
            while (paused) unpaused.await();
        } catch (InterruptedException e) {
            // An interrupt ends the wait and sets the thread's interrupt flag again, so the task
            // still runs but can see that it was interrupted.
            thread.interrupt();
        } finally {
            pauseLock.unlock();
        }
    }
}
