package app.defaults;

/**
 * An empty marker type.
 */
public final class Token {
}
