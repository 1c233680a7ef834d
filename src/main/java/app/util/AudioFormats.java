/*
 * Builds an AudioFormat from an encoding, a channel mask and a sample rate; note that the sample
 * rate is the last parameter.
 */
package app.util;

import android.media.AudioFormat;

public final class AudioFormats {
    public static AudioFormat create(int encoding, int channelConfig, int sampleRate) {
        return new AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(channelConfig).setEncoding(encoding).build();
    }
}
