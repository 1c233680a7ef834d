/*
 * An empty marker type for a media playlist.
 */
package hls;

public final class MediaPlaylist {
}
