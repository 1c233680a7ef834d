/*
 * An empty marker interface that adds no methods to implement.
 */
package layout;

public interface Measurable {
}
