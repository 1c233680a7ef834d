/*
 * A ResultConsumer under another name that adds no methods.
 */
package util;

public interface Consumer extends ResultConsumer {
}
