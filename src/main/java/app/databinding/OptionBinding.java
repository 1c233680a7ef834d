package app.databinding;

/** An option dialog's list. */
public final class OptionBinding extends ListBinding {
}
