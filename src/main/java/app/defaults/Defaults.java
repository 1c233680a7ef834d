/*
 * Holds one shared Token, created once when the class initializes.
 */
package app.defaults;

public final class Defaults {
	public static final Token INSTANCE = new Token();
}
