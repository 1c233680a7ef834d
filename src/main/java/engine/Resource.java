/*
 * A loaded resource whose value get returns.
 */
package engine;

public interface Resource {
    Object get();
}
