/*
 * Keeps a wrapped parser, a raw list of stream keys and an int kind, all final and set once.
 */
package offline;

import java.util.List;

import upstream.LoadableParser;

public final class FilteringManifestParser implements LoadableParser {
    public final LoadableParser parser;
    public final List streamKeys;
    public final int kind;

    public FilteringManifestParser(LoadableParser parser, List streamKeys, int kind) {
        this.parser = parser;
        this.streamKeys = streamKeys;
        this.kind = kind;
    }
}
