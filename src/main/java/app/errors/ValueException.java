package app.errors;

/**
 * Base class for configuration exceptions pertaining to invalid or illegal values.
 */
@SuppressWarnings("serial")
public class ValueException extends ConfigException {
  /** Construct an exception with the given details */
  public ValueException(String text) {
    // Invalid-value errors still catch as ConfigException.
    super(text);
  }

  /** Construct an exception with the given details and cause */
  public ValueException(String text, Throwable cause) {
    // Keeps the cause for chained traces.
    super(text, cause);
  }
}
