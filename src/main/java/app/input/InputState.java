/*
 * An input state type with no fields or behaviour.
 */
package app.input;

public final class InputState {
}
