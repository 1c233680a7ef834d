/*
 * Receives the key whose subscription was removed.
 */
package observer;

public interface RemovalCallback {
    void onRemoved(Object key);
}
