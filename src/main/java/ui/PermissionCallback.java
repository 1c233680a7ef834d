/*
 * Reports the outcome of a permission request as one boolean.
 */
package ui;

public interface PermissionCallback {
    void onResult(boolean granted);
}
