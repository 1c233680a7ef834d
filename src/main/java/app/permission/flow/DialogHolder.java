/*
 * Holds one permission dialog view; the field is null until assigned.
 */
package app.permission.flow;

public class DialogHolder {
    public PermissionDialogView view;
}
