// Stand-in for AndroidX Lifecycle: its events.
package androidx.lifecycle;

public abstract class Lifecycle {
    public enum Event {
        /**
         * Lacks ON_CREATE, ON_DESTROY and ON_ANY.
         */
        ON_START, ON_RESUME, ON_PAUSE, ON_STOP
    }
}
