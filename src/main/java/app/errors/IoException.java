package app.errors;

/**
 * A type of application-level exception pertaining to the IO infrastructure.
 */
@SuppressWarnings("serial")
public final class IoException extends AppException {
  /**
   * Only a message constructor exists; no cause is kept.
   */
  public IoException(String text) {
    super(text);
  }
}
