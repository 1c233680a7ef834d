/*
 * An empty interface that declares no methods.
 */
package video;

public interface VideoComponent {
}
