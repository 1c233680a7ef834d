/*
 * A marker interface with no methods.
 */
package shape;

public interface ShapeTarget {
}
