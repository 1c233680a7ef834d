/*
 * Settles a background permission, either location or body sensors, for a PermissionRequester once
 * the choice is known, then resumes the requester's task. With grant set, the permission is moved
 * into the builder's normal set and dropped from its background and danger sets. Otherwise it goes
 * through the requester's addPermission. In both cases task.apply() runs last, so the builder and
 * task must both be assigned before invoke is called.
 */
package app.permission.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.permission.builder.PermissionBuilder;

// kind 0 handles background location, any other kind handles background body sensors.
public final class BackgroundPermissionAction extends Lambda implements Function0 {
  /**
   * 0 picks background location; the permission string is the only thing that differs between the
   * two branches.
   */
  public final int kind;
  /**
   * Chooses editing the builder's sets over calling addPermission.
   */
  public final boolean grant;
  public final PermissionRequester requester;

  public BackgroundPermissionAction(boolean grant, PermissionRequester requester, int kind) {
    // Lambda arity 0, matching Function0.
    super(0);
    this.kind = kind;
    this.grant = grant;
    this.requester = requester;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0: {
        PermissionRequester self = this.requester;
        if (grant) {
          PermissionBuilder builder = self.builder;
          // Kotlin's throwUninitializedPropertyAccessException throws, so an unset builder aborts
          // the action before any set is changed.
          if (builder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pb");
            return null;
          }
          // Adding to normal and removing from background and danger leaves the permission only in
          // the normal set of these three.
          builder.normalPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
          PermissionBuilder builder1 = self.builder;
          if (builder1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pb");
            return null;
          }
          builder1.backgroundPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
          PermissionBuilder builder2 = self.builder;
          if (builder2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pb");
            return null;
          }
          builder2.dangerPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
          PermissionTask task = self.task;
          if (task == null) {
            Intrinsics.throwUninitializedPropertyAccessException("task");
            return null;
          }
          // Resumes the task only after the sets are updated, so it sees the permission as normal.
          task.apply();
        } else {
          // Unlike the grant path, the sets are not edited here; the builder is still checked
          // before the task resumes.
          self.addPermission("android.permission.ACCESS_BACKGROUND_LOCATION");
          if (self.builder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pb");
            return null;
          }
          PermissionTask task = self.task;
          if (task == null) {
            Intrinsics.throwUninitializedPropertyAccessException("task");
            return null;
          }
          task.apply();
        }
        // Returns Unit.INSTANCE as the Kotlin no-value result of Function0.
        return Unit.INSTANCE;
      }
      // Mirrors case 0 step for step with the body-sensors string.
      default: {
        PermissionRequester self = this.requester;
        if (grant) {
          PermissionBuilder builder = self.builder;
          if (builder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pb");
            return null;
          }
          builder.normalPermissions.add("android.permission.BODY_SENSORS_BACKGROUND");
          PermissionBuilder builder1 = self.builder;
          if (builder1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pb");
            return null;
          }
          builder1.backgroundPermissions.remove("android.permission.BODY_SENSORS_BACKGROUND");
          PermissionBuilder builder2 = self.builder;
          if (builder2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pb");
            return null;
          }
          builder2.dangerPermissions.remove("android.permission.BODY_SENSORS_BACKGROUND");
          PermissionTask task = self.task;
          if (task == null) {
            Intrinsics.throwUninitializedPropertyAccessException("task");
            return null;
          }
          task.apply();
        } else {
          self.addPermission("android.permission.BODY_SENSORS_BACKGROUND");
          if (self.builder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pb");
            return null;
          }
          PermissionTask task = self.task;
          if (task == null) {
            Intrinsics.throwUninitializedPropertyAccessException("task");
            return null;
          }
          task.apply();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
