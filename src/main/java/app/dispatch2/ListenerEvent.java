/*
 * An event that delivers itself to one listener object.
 */
package app.dispatch2;

public interface ListenerEvent {
    void invoke(Object listener);
}
