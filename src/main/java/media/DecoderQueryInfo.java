/*
 * Mutable MIME type holder that DecoderQuery copies from when it is built.
 */
package media;

public final class DecoderQueryInfo {
    public String mimeType;
}
