/*
 * An IllegalArgumentException subtype built from a message alone.
 */
package app.compat;

public class PreconditionException extends IllegalArgumentException {
    public PreconditionException(String message) {
        super(message);
    }
}
