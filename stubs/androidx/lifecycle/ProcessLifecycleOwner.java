// Stand-in for AndroidX ProcessLifecycleOwner: the app's activity counters, what it has sent and its registry.
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent;
    public boolean stopSent;
    public final LifecycleRegistry registry = new LifecycleRegistry();
}
