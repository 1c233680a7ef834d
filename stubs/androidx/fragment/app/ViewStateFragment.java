// Stand-in for AndroidX Fragment's view state: a view made again gets its saved registry state once its lifecycle owner starts.
package androidx.fragment.app;

import android.os.Bundle;

import app.task.TaskRunnable;

public class ViewStateFragment extends Fragment {
    public FragmentViewLifecycleOwner viewLifecycleOwner;
    public Bundle savedViewRegistryState;

    public void createViewLifecycle(Bundle savedViewRegistryState) {
        this.savedViewRegistryState = savedViewRegistryState;
        viewLifecycleOwner = new FragmentViewLifecycleOwner(new TaskRunnable(this, 20));
    }
}
