/*
 * Pairs a framework action-mode callback with its context and keeps a map from support menus to
 * framework menus. It hands out one framework wrapper per support action mode, creating it on the
 * first request and reusing it after that.
 */
package appcompatview;

import android.content.Context;
import android.view.ActionMode;

import java.util.ArrayList;
import java.util.List;

import actionmode.FrameworkActionModeWrapper;
import actionmode.SupportActionMode;
import collection.SimpleArrayMap;

/** A framework ActionMode.Callback serving support action modes. */
public final class CallbackWrapper {
    public final Context context;
    public final ActionMode.Callback wrappedCallback;
    /** Support menu to framework menu. */
    public final SimpleArrayMap menus = new SimpleArrayMap();
    private final List<FrameworkActionModeWrapper> modes = new ArrayList<>();

    public CallbackWrapper(Context context, ActionMode.Callback wrappedCallback) {
        this.context = context;
        this.wrappedCallback = wrappedCallback;
    }

    /**
     * The search matches by identity (==), so equal but distinct modes get separate wrappers. The
     * list only grows, because no wrapper is ever removed.
     */
    public FrameworkActionModeWrapper getActionModeWrapper(SupportActionMode mode) {
        for (FrameworkActionModeWrapper wrapper : modes) if (wrapper.mode == mode) return wrapper;
        FrameworkActionModeWrapper wrapper = new FrameworkActionModeWrapper(mode);
        modes.add(wrapper);
        return wrapper;
    }
}
