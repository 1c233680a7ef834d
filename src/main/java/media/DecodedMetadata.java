package media;

/** Metadata entries decoded from one buffer. */
public final class DecodedMetadata {
}
