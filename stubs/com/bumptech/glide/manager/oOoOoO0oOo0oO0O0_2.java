// Stand-in for Glide's connectivity re-check, run off the broadcast thread.
package com.bumptech.glide.manager;

public class oOoOoO0oOo0oO0O0_2 implements Runnable {
    public final oOoOoO0Oo0oO0o0O_2 monitor;

    public oOoOoO0oOo0oO0O0_2(oOoOoO0Oo0oO0o0O_2 monitor, int kind) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        boolean was = monitor.connected;
        monitor.connected = monitor.isConnected();
        if (was != monitor.connected) monitor.listener.run();
    }
}
