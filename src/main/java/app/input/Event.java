/*
 * Mutable input event with a value slot and a remaining count.
 */
package app.input;

public final class Event {
    public Object value;
    public int remaining;
}
