package support;

/** A listener in a future's stack of listeners. */
public final class CallbackNode {
}
