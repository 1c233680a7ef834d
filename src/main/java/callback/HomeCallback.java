package callback;

import com.fongmi.android.tv.ui.activity.HomeActivity;

/** Home loaded: its content shows. */
public final class HomeCallback extends ScreenCallback {
    public HomeCallback(HomeActivity activity) {
        // 23 is the kind that success passes to TaskRunnable.
        super(activity, 23);
    }
}
