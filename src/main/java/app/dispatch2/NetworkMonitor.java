package app.dispatch2;

/** Watches the network type (0 unknown, 1 offline, 2 wifi ... 8 other). */
public final class NetworkMonitor {
    public int networkType;

    public int getNetworkType() {
        return networkType;
    }
}
