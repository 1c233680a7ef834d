/*
 * Snapshot of a DecoderQueryInfo's MIME type, taken at construction.
 */
package media;

public final class DecoderQuery {
    public final String mimeType;

    public DecoderQuery(DecoderQueryInfo info) {
        mimeType = info.mimeType;
    }
}
