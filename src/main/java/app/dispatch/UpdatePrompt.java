package app.dispatch;

/** The update dialog: its views, the download behind it and the dialog itself. */
public final class UpdatePrompt {
    /**
     * Untyped fields; each reader casts them to the type it expects.
     */
    public Object binding;
    public Object controller;
    public Object dialog;
}
