// Stand-in for Chromium net's AndroidTelephonyManagerBridge.
package org.chromium.net;

import android.content.Context;
import android.telephony.TelephonyManager;

public class AndroidTelephonyManagerBridge {
    public final Context context;
    public String networkOperator;

    public AndroidTelephonyManagerBridge(Context context) {
        this.context = context;
    }

    /** Reads the network operator, as the bridge does once it listens to the telephony service. */
    public static void listenTelephonyServiceChanges(AndroidTelephonyManagerBridge bridge) {
        bridge.networkOperator = bridge.context.getSystemService(TelephonyManager.class).getNetworkOperator();
    }
}
