/*
 * Wraps one Android Context in a final public field.
 */
package sender;

import android.content.Context;

public final class Context2 {
    public final Context context;

    public Context2(Context context) {
        this.context = context;
    }
}
