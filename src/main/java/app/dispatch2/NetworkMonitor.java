/*
 * Classifies the active connection into the numeric network types listed below and keeps the
 * latest one. The static getNetworkType reads ConnectivityManager once and maps mobile links
 * through their subtype. onNetworkType stores a new value and posts a TaskRunnable for each
 * registered notifier through App.post; it does nothing when the value is unchanged.
 */
package app.dispatch2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fongmi.android.tv.App;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import app.task.TaskRunnable;
import util.NetworkTypeNotifier;

/** Watches the network type; the numbers are 0 unknown, 1 offline, 2 wifi, 3 2G, 4 3G, 5 4G, 6 cellular, 7 ethernet, 8 other, 9 5G SA, 10 5G NSA. */
public class NetworkMonitor {
    public final Executor executor;
    public int networkType;
    public final List<NetworkTypeNotifier> notifiers = new CopyOnWriteArrayList<>();

    public NetworkMonitor(Executor executor) {
        this.executor = executor;
    }

    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one that is not connected, counts as offline (1).
        if (info == null || !info.isConnected()) return 1;
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            case ConnectivityManager.TYPE_WIMAX:
                return 5;
            case ConnectivityManager.TYPE_ETHERNET:
                return 7;
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
                // Mobile, DUN and HIPRI links share the subtype mapping below.
                return getMobileNetworkType(info.getSubtype());
            default:
                return 8;
        }
    }

    private static int getMobileNetworkType(int subtype) {
        switch (subtype) {
            case 1: // GPRS
            case 2: // EDGE
                return 3;
            // Every other listed subtype counts as 3G (4); unlisted subtypes fall through to
            // cellular (6).
            case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 14: case 15: case 17:
                return 4;
            case 13: // LTE
                return 5;
            // Reported as wifi (2) rather than as a cellular generation.
            case 18: // IWLAN
                return 2;
            case 20: // NR
                return 9;
            default:
                return 6;
        }
    }

    public int getNetworkType() {
        return networkType;
    }

    public void onNetworkType(int networkType) {
        // Equal values return early, so notifiers hear only real changes; the field starts at 0.
        if (this.networkType == networkType) return;
        this.networkType = networkType;
        for (NetworkTypeNotifier notifier : notifiers) App.post(new TaskRunnable(notifier, 2));
    }
}
