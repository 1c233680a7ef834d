/*
 * An empty marker type for a multivariant playlist.
 */
package hls;

public final class MultivariantPlaylist {
}
