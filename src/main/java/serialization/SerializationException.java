/*
 * An unchecked exception that only wraps the cause it is given.
 */
package serialization;

public final class SerializationException extends RuntimeException {
    public SerializationException(Throwable cause) {
        super(cause);
    }
}
