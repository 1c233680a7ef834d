/*
 * Wraps the capabilities of one codec for a single media type.
 */
package codec;

import android.media.MediaCodecInfo;

public final class Decoder {
    public final MediaCodecInfo.CodecCapabilities codecInfo;

    public Decoder(MediaCodecInfo.CodecCapabilities codecInfo) {
        this.codecInfo = codecInfo;
    }
}
