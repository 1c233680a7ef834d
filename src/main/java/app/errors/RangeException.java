package app.errors;

/**
 * A `RangeException` is thrown to indicate a value was positioned outside a permissible
 *   range of valid values.
 */
@SuppressWarnings("serial")
public final class RangeException extends ValueException {
  /** Construct an exception with the given details */
  public RangeException(String text) {
    // A subtype of ValueException, so handlers for invalid values also catch it.
    super(text);
  }
}
