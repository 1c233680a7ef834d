// Stand-in for AndroidX Lifecycle.Event.
package androidx.lifecycle;

public enum oOoOoOo0oO0oO0o0_2 {
    ON_START, ON_RESUME, ON_PAUSE, ON_STOP
}
