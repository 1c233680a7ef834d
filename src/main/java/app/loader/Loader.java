/*
 * Holds the shared ABORT action that a load error callback can return.
 */
package app.loader;

public final class Loader {
    /** Don't retry. */
    public static final LoadErrorAction ABORT = new LoadErrorAction();
}
