/*
 * Declares no methods and serves only as a type for implementers.
 */
package callback;

public interface DanmuSizeCallback {
}
