package app.executor;

/** Base of the classes that run work on the main thread or a pool. */
public abstract class TaskExecutor {
}
