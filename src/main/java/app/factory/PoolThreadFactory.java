/*
 * Numbers new threads from 0 with an atomic counter, so concurrent newThread calls get distinct
 * names; the constructor's kind argument is ignored.
 */
package app.factory;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names the pool's threads arch_disk_io_0, arch_disk_io_1 ... */
public final class PoolThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    public PoolThreadFactory(int kind) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "arch_disk_io_" + count.getAndIncrement());
    }
}
