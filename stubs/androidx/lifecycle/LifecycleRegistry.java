// Stand-in for AndroidX LifecycleRegistry: keeps the last lifecycle event handled.
package androidx.lifecycle;

public class LifecycleRegistry {
    public Lifecycle.Event event;

    /**
     * Only records; notifies no observers.
     */
    public void handleLifecycleEvent(Lifecycle.Event event) {
        this.event = event;
    }
}
