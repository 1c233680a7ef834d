/*
 * Builds PlaylistParser instances, either with no context or with a multivariant playlist and the
 * previous media playlist passed through unchanged.
 */
package playlistparser;

import hls.MediaPlaylist;
import hls.MultivariantPlaylist;
import hls.PlaylistParser;
import upstream.LoadableParser;

public final class DefaultPlaylistParserFactory {
    public LoadableParser createPlaylistParser() {
        return new PlaylistParser(null, null);
    }

    public LoadableParser createPlaylistParser(MultivariantPlaylist multivariantPlaylist, MediaPlaylist previousMediaPlaylist) {
        return new PlaylistParser(multivariantPlaylist, previousMediaPlaylist);
    }
}
