/*
 * Steps a permission request flow exposes: apply, request, and result delivery.
 */
package app.permission.flow;

import java.util.List;

public interface PermissionTask {
  void apply();

  void onPermissionsResult(List granted);

  void request();
}
