// Stand-in for Glide's connectivity monitor before API 24.
package com.bumptech.glide.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class oOoOoO0Oo0oO0o0O_2 {
    public static final Executor OoOoOo0O0Oo0o0oO = Executors.newSingleThreadExecutor();
    public final ConnectivityManager manager;
    /** Told when connected changes. */
    public final Runnable listener;
    public boolean connected;

    public oOoOoO0Oo0oO0o0O_2(Context context, Runnable listener) {
        manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.listener = listener;
        connected = isConnected();
    }

    public boolean isConnected() {
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
