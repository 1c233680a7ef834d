package theme;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

/** A context that resolves under the given theme, when one is set. */
public final class ThemedContext extends ContextThemeWrapper {
    public Resources.Theme theme;

    public ThemedContext(Context base) {
        // Theme resource 0; until theme is set, getTheme falls back to the wrapper's own theme.
        super(base, 0);
    }

    /** Must run before the resources are first used, else it throws IllegalStateException. */
    public void applyConfiguration(Configuration configuration) {
        applyOverrideConfiguration(configuration);
    }

    @Override
    public Resources.Theme getTheme() {
        // A set theme wins over the wrapper's own theme on every call.
        return theme != null ? theme : super.getTheme();
    }
}
