package codec;

/** The codec list could not be queried. */
public final class DecoderQueryException extends Exception {
    /**
     * Wraps the runtime failure thrown while the codecs were listed.
     */
    public DecoderQueryException(Throwable cause) {
        super(cause);
    }
}
