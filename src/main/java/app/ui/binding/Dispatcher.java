/*
 * Holds a session and a state object, both untyped and null until assigned.
 */
package app.ui.binding;

public final class Dispatcher {
    public Object session;
    public Object state;
}
