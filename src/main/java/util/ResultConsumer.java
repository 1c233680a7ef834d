/*
 * A callback that takes one untyped value.
 */
package util;

public interface ResultConsumer {
    void accept(Object value);
}
