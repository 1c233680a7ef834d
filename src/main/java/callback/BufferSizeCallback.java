/*
 * Declares no methods and is used only as a type for implementers.
 */
package callback;

public interface BufferSizeCallback {
}
