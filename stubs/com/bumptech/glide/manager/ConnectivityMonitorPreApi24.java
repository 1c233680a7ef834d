// Stand-in for Glide's connectivity monitor before API 24.
package com.bumptech.glide.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ConnectivityMonitorPreApi24 {
    public static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    public final ConnectivityManager manager;
    /** Told when connected changes. */
    public final Runnable listener;
    public boolean connected;

    public ConnectivityMonitorPreApi24(Context context, Runnable listener) {
        manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.listener = listener;
        connected = isConnected();
    }

    public boolean isConnected() {
        // No RuntimeException from getActiveNetworkInfo is caught here, unlike Glide, which then
        // assumes a connection.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
