// Stand-in for AndroidX LifecycleRegistry: keeps the last lifecycle event handled.
package androidx.lifecycle;

public class LifecycleRegistry {
    public oOoOoOo0oO0oO0o0_2 event;

    public void oOoOoOo0O0O0oO0o(oOoOoOo0oO0oO0o0_2 event) {
        this.event = event;
    }
}
