/*
 * An empty class that can be extended.
 */
package trackselection;

public class TrackParameters {
}
