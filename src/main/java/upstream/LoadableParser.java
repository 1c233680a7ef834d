/*
 * An empty interface that declares no methods.
 */
package upstream;

public interface LoadableParser {
}
