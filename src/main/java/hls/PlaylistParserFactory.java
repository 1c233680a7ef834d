/*
 * Makes playlist parsers, with or without a multivariant playlist and previous media playlist.
 */
package hls;

import upstream.LoadableParser;

public interface PlaylistParserFactory {
    /** The parser of multivariant playlists. */
    LoadableParser createTextRenderer();

    LoadableParser createPlaylistParser(MultivariantPlaylist multivariantPlaylist, MediaPlaylist previousMediaPlaylist);
}
