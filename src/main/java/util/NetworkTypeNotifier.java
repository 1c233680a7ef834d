/*
 * Pairs a network-type listener with the monitor it reads from. The listener is reachable only
 * through a WeakReference, so it can still be garbage collected.
 */
package util;

import java.lang.ref.WeakReference;

import app.dispatch2.NetworkMonitor;
import bandwidth.NetworkTypeListener;

/** Tells a listener, held weakly, the monitor's network type. */
public final class NetworkTypeNotifier {
    public final WeakReference listenerRef;
    public final NetworkMonitor monitor;

    public NetworkTypeNotifier(NetworkTypeListener listener, NetworkMonitor monitor) {
        listenerRef = new WeakReference<>(listener);
        this.monitor = monitor;
    }
}
