// Stand-in for Glide's connectivity re-check, run off the broadcast thread.
package com.bumptech.glide.manager;

public class ConnectivityCheck implements Runnable {
    public final ConnectivityMonitorPreApi24 monitor;

    public ConnectivityCheck(ConnectivityMonitorPreApi24 monitor, int kind) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        boolean was = monitor.connected;
        monitor.connected = monitor.isConnected();
        if (was != monitor.connected) monitor.listener.run();
    }
}
