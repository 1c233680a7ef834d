/*
 * Lists the decoders for a MIME type. DEFAULT scans the platform codec list and skips encoders,
 * and skips software codecs when hardwareOnly is set. It keeps each matching type's capabilities,
 * and when tunneling is requested it keeps them only if they support tunneled playback.
 */
package codec;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;

import collect.ImmutableList;

public interface DecoderSelector {
    /** Every decoder MediaCodecList offers for the type, narrowed to hardware or tunneling ones when asked. */
    DecoderSelector DEFAULT = (mimeType, hardwareOnly, tunneling) -> {
        ArrayList<Decoder> decoders = new ArrayList<>();
        try {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
                if (info.isEncoder() || hardwareOnly && !info.isHardwareAccelerated()) continue;
                for (String type : info.getSupportedTypes()) {
                    // Type names are compared without regard to case, so "video/AVC" matches
                    // "video/avc".
                    if (!type.equalsIgnoreCase(mimeType)) continue;
                    MediaCodecInfo.CodecCapabilities caps = info.getCapabilitiesForType(type);
                    if (!tunneling || caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback)) {
                        decoders.add(new Decoder(caps));
                    }
                }
            }
        } catch (RuntimeException e) {
            // Any runtime failure while querying becomes a checked DecoderQueryException that
            // keeps the original as its cause.
            throw new DecoderQueryException(e);
        }
        // When no codec matches, the result is an empty list, not an exception.
        return ImmutableList.copyOf(decoders);
    };

    ImmutableList getDecoders(String mimeType, boolean hardwareOnly, boolean tunneling) throws DecoderQueryException;
}
