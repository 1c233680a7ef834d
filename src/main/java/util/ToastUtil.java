/*
 * Shows short toasts against the application instance, either from text or from a string resource.
 * Both paths end in show.
 */
package util;

import android.text.TextUtils;
import android.widget.Toast;

import com.fongmi.android.tv.App;

public class ToastUtil {
    public ToastUtil(int kind, boolean flag) {
    }

    /** A short toast; no text shows none. */
    public static void show(String text) {
        if (!TextUtils.isEmpty(text)) Toast.makeText(App.instance, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        // Goes through show, so an empty resource string also shows nothing.
        show(App.instance.getString(resId));
    }
}
