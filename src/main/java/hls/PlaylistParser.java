/*
 * Parser built with a multivariant playlist and the previous media playlist, both kept in final
 * fields.
 */
package hls;

import upstream.LoadableParser;

public final class PlaylistParser implements LoadableParser {
    public final MultivariantPlaylist multivariantPlaylist;
    public final MediaPlaylist previousMediaPlaylist;

    public PlaylistParser(MultivariantPlaylist multivariantPlaylist, MediaPlaylist previousMediaPlaylist) {
        this.multivariantPlaylist = multivariantPlaylist;
        this.previousMediaPlaylist = previousMediaPlaylist;
    }
}
