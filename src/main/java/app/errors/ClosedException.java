package app.errors;

/**
 * A `ClosedException` indicates a component has been closed and is no longer usable.
 */
@SuppressWarnings("serial")
public final class ClosedException extends ConfigException {
  /** Construct an exception with the given details */
  public ClosedException(String text) {
    // Catchable as ConfigException alongside other configuration failures.
    super(text);
  }
}
