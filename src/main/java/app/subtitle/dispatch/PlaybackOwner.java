/*
 * Declares no methods, so implementing it adds no behavior to a class.
 */
package app.subtitle.dispatch;

public interface PlaybackOwner {
}
