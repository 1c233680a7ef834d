/*
 * Holds one untyped handlers object, null until assigned.
 */
package app.ui.binding;

public final class HandlerRegistry {
    public Object handlers;
}
