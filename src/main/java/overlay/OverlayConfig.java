/*
 * A single mutable on/off flag, false until it is set.
 */
package overlay;

public final class OverlayConfig {
    public boolean enabled;
}
