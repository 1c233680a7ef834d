package app.ui.binding;

/** The player's control bar views. */
public final class ControlBinding {
}
