// Stand-in for AndroidX Fragment's view state: a view made again gets its saved registry state once its lifecycle owner starts.
package androidx.fragment.app;

import android.os.Bundle;

import app.task.TaskRunnable;

public class OoOoOo0o0OoO0oOo_2 extends Fragment {
    public oOoOo0Oo0OoOo0Oo_2 OoOoOoO0O0o0O0Oo;
    public Bundle oOoO0OoO0oOo0oOo;

    public void createViewLifecycle(Bundle savedViewRegistryState) {
        oOoO0OoO0oOo0oOo = savedViewRegistryState;
        OoOoOoO0O0o0O0Oo = new oOoOo0Oo0OoOo0Oo_2(new TaskRunnable(this, 20));
    }
}
