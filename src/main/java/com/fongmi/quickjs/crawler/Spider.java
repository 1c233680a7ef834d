package com.fongmi.quickjs.crawler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.task.TaskRunnable;

/** A JavaScript site crawler; its script runs on its own thread. */
public class Spider extends com.github.catvod.crawler.Spider {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Releases it after the work queued before. */
    @Override
    public void destroy() {
        // Queued on the single thread, it runs only after the script work queued before it.
        executor.execute(new TaskRunnable(this, 26));
    }

    public static void release(Spider spider) {
        // shutdownNow interrupts the running task and drops the queued ones.
        spider.executor.shutdownNow();
    }
}
