/*
 * Builds a CryptoInfo pattern with zero encrypted and zero clear blocks.
 */
package crypto;

import android.media.MediaCodec;

public final class PatternFactory {
    public static MediaCodec.CryptoInfo.Pattern createEmptyPattern() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
}
