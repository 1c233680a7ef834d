package app.ui.binding;

/** The player's widget views. */
public final class WidgetBinding {
}
