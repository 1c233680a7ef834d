package app.permission.builder;

import java.util.LinkedHashSet;
import java.util.Set;

/** The permissions of one request: granted (normal), background ones still to ask, refused (danger). */
public class PermissionBuilder {
    /**
     * Linked sets keep insertion order and drop duplicates, so each permission appears once.
     */
    public final Set<String> normalPermissions = new LinkedHashSet<>();
    public final Set<String> backgroundPermissions = new LinkedHashSet<>();
    public final Set<String> dangerPermissions = new LinkedHashSet<>();
}
