package app.dispatch2;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

/** Tells 4G from 5G NSA by the display override type. */
public final class TelephonyListener extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkMonitor monitor;

    /**
     * The monitor must not be null; every display change writes to it.
     */
    public TelephonyListener(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        // Overrides 3 to 5 report 5G NSA (10). Any other override, including none, reports 4G (5).
        int override = info.getOverrideNetworkType();
        // 3 NR_NSA, 4 NR_NSA_MMWAVE, 5 NR_ADVANCED
        monitor.onNetworkType(override >= 3 && override <= 5 ? 10 : 5);
    }
}
