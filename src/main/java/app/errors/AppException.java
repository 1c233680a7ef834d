package app.errors;

/**
 * Base class for all application-specific exceptions.
 */
@SuppressWarnings("serial")
public class AppException extends Exception {
  /** Construct an exception with the given details */
  public AppException(String text) {
    // Checked exception, so callers must declare or catch it.
    super(text);
  }

  /** Construct an exception with the given details and cause */
  public AppException(String text, Throwable cause) {
    // The cause appears in the stack trace.
    super(text, cause);
  }
}
