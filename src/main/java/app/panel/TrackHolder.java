package app.panel;

import app.sheet.SheetDialog;

/** A bottom-sheet panel, expanded on request when its config allows. */
public final class TrackHolder {
    public Config config;
    public SheetDialog sheet;

    public static final class Config {
        /**
         * When false, a request does not expand the sheet.
         */
        public boolean enabled;
    }
}
