package app.input;

/** A toggle that can be switched on. */
public final class ToggleHolder {
    public boolean active;

    public void setActive(boolean active) {
        // Any value may be set; true switches it on.
        this.active = active;
    }
}
