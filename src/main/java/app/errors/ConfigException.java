package app.errors;

/**
 * Base class for configuration exceptions.
 */
@SuppressWarnings("serial")
public class ConfigException extends AppException {
  /** Construct an exception with the given details */
  public ConfigException(String text) {
    // Details pass unchanged to AppException.
    super(text);
  }

  /** Construct an exception with the given details and cause */
  public ConfigException(String text, Throwable cause) {
    // The cause is kept for chained stack traces.
    super(text, cause);
  }
}
