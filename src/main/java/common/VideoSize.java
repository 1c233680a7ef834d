/*
 * An empty type with no fields or methods.
 */
package common;

public final class VideoSize {
}
