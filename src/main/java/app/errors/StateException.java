package app.errors;

/**
 * A `StateException` implies a request was made which is unexpected or unsupported
 *   given the component's current internal state.
 */
@SuppressWarnings("serial")
public final class StateException extends ConfigException {
  /** Construct an exception with the given details */
  public StateException(String text) {
    // Offers no cause-taking constructor, unlike its parent.
    super(text);
  }
}
