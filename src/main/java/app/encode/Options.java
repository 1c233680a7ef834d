/*
 * An options object with no fields, passed to Encoder.encode.
 */
package app.encode;

public final class Options {
}
