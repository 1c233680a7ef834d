// Stand-in for the Tencent X5 SDK: installs a core from a local apk and reports the result to its listener.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.io.File;
import java.util.Map;

public class QbSdk {
    public static Map<String, Object> settings;
    public static TbsListener listener;
    public static int coreVersion;

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static boolean canLoadX5(Context context) {
        return coreVersion > 0;
    }

    public static void initTbsSettings(Map<String, Object> settings) {
        QbSdk.settings = settings;
    }

    public static void setTbsListener(TbsListener listener) {
        QbSdk.listener = listener;
    }

    public static void reset(Context context) {
        coreVersion = 0;
    }

    /** 200 once the core is installed; 232 when the apk is missing. */
    public static void installLocalTbsCore(Context context, int coreVersion, String apkPath) {
        boolean installed = new File(apkPath).isFile();
        if (installed) QbSdk.coreVersion = coreVersion;
        if (listener != null) listener.onInstallFinish(installed ? 200 : 232);
    }
}
