/*
 * Creates an asynchronous Handler on the given looper via Handler.createAsync.
 */
package app.compat;

import android.os.Handler;
import android.os.Looper;

public final class HandlerApi28 {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
