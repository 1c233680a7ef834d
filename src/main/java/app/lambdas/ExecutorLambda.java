package app.lambdas;

import java.util.concurrent.Executor;

import app.threads.MainThreadPoster;

/** Runs work on the shared IO pool. */
public final class ExecutorLambda implements Executor {
    public ExecutorLambda(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        // The pool is looked up on each call, not captured at construction.
        MainThreadPoster.getInstance().handlerHolder.executor.execute(command);
    }
}
