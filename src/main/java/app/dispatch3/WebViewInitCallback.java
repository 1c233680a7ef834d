/*
 * Callback for QbSdk pre-initialization that shows a toast when view initialization reports
 * success; core initialization and failure do nothing.
 */
package app.dispatch3;

import util.ToastUtil;

import com.lanlu.yingshi.ds.R;
import com.tencent.smtt.sdk.QbSdk;

public final class WebViewInitCallback implements QbSdk.PreInitCallback {
    @Override
    public final void onCoreInitFinished() {
    }

    @Override
    public final void onViewInitFinished(boolean success) {
        if (success) {
            ToastUtil.showToast(R.string.x5webview_enabled);
        }
    }
}
