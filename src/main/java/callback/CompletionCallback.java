/*
 * A single-method callback that is run when some operation finishes.
 */
package callback;

public interface CompletionCallback {
    void onComplete();
}
