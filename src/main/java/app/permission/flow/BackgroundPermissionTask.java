/*
 * Asks the activity for one background permission and passes whether it was granted to
 * BackgroundPermissionAction. The constructor registers this object as the requester's task, so
 * the requester must exist before construction. apply gives the callback the builder's normal,
 * granted set.
 */
package app.permission.flow;

import android.Manifest;
import android.app.Activity;

import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

/** Asks for one background permission (kind 0 location, any other body sensors), then reports the granted permissions. */
public final class BackgroundPermissionTask implements PermissionTask {
    public final Activity activity;
    public final PermissionRequester requester;
    public final int kind;
    public final Consumer<Set<String>> callback;

    public BackgroundPermissionTask(Activity activity, PermissionRequester requester, int kind, Consumer<Set<String>> callback) {
        this.activity = activity;
        this.requester = requester;
        this.kind = kind;
        this.callback = callback;
        // Replaces any task this requester held before.
        requester.task = this;
    }

    private String permission() {
        return kind == 0 ? Manifest.permission.ACCESS_BACKGROUND_LOCATION : Manifest.permission.BODY_SENSORS_BACKGROUND;
    }

    @Override
    public void request() {
        activity.requestPermissions(new String[]{permission()}, 1);
    }

    @Override
    public void onPermissionsResult(List granted) {
        // Only this task's own permission is looked for in the granted list; any other entries are
        // ignored.
        new BackgroundPermissionAction(granted.contains(permission()), requester, kind).invoke();
    }

    @Override
    public void apply() {
        // requester.builder must be set by now, or this throws NullPointerException.
        callback.accept(requester.builder.normalPermissions);
    }
}
