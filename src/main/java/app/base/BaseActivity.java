/*
 * Records the resumed activity in App.instance.activity and clears it on destroy, but only if it
 * still points to this one.
 */
package app.base;

import android.app.Activity;

import com.fongmi.android.tv.App;

public abstract class BaseActivity extends Activity {
    @Override
    protected void onResume() {
        super.onResume();
        App.instance.activity = this;
    }

    @Override
    protected void onDestroy() {
        if (App.instance.activity == this) App.instance.activity = null;
        super.onDestroy();
    }
}
