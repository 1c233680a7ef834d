/*
 * Asks the selector for decoders of the query's MIME type, passing the hardware-only and tunneling
 * flags through unchanged.
 */
package codec;

import collect.ImmutableList;
import media.DecoderQuery;

public final class DecoderLookup {
    public static ImmutableList getDecoders(DecoderSelector selector, DecoderQuery query, boolean hardwareOnly, boolean tunneling) throws DecoderQueryException {
        return selector.getDecoders(query.mimeType, hardwareOnly, tunneling);
    }
}
