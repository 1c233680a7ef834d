package app.permission.flow;

import kotlin.jvm.internal.Intrinsics;

import app.permission.builder.PermissionBuilder;

/** Runs a permission request; builder and task are set before it asks. */
public class PermissionRequester {
    public PermissionBuilder builder;
    public PermissionTask task;

    /** Records a refused permission. */
    public void addPermission(String permission) {
        // An unset builder throws Kotlin's uninitialized-property exception naming pb, not a
        // NullPointerException.
        if (builder == null) Intrinsics.throwUninitializedPropertyAccessException("pb");
        builder.dangerPermissions.add(permission);
    }
}
