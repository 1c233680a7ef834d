/*
 * Creates a platform AudioTrack from an AudioTrackConfig's sample rate, channel mask, encoding,
 * buffer size and tunneling and offload flags. createAudioTrack uses AudioTrack.Builder on API 23
 * and above, adding the offload flag on API 29+ and a context on API 34+. Below API 23 it calls
 * the AudioTrack constructor in streaming mode instead. Both paths take their audio attributes
 * from createAttributes, which swaps in fixed movie-playback attributes when tunneling is on. The
 * class holds no instance fields, so its two static instances behave identically.
 */
package app.media;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;

import app.common.PlaybackAttributes;
import app.platform.AudioTrackApi34;
import app.util.AudioFormats;

public final class AudioTrackFactory {

    public static final AudioTrackFactory sharedInstance = new AudioTrackFactory();
    public static final AudioTrackFactory compatInstance = new AudioTrackFactory();

    public AudioTrack createAudioTrack(AudioTrackConfig tunnelingSupport, PlaybackAttributes attrs, int audioSessionId, Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean tunneling = tunnelingSupport.tunneling;
        int sampleRate = tunnelingSupport.sampleRate;
        int channelConfig = tunnelingSupport.channelConfig;
        int encoding = tunnelingSupport.encoding;
        // Builder path: the builder is created and passed through
        // Api23Calls.setStreamTransferMode, then given the buffer size and session id.
        // Version-gated options are added after that, and build() is called once at the end.
        if (sdkInt >= Build.VERSION_CODES.M) {
            android.media.AudioFormat audioFormat = AudioFormats.create(encoding, channelConfig, sampleRate);
            AudioAttributes audioAttributes = createAttributes(attrs, tunneling);
            final android.media.AudioTrack.Builder audioTrackBuilder =
                    androidx.leanback.widget.Api23Calls.setStreamTransferMode(androidx.leanback.widget.Api23Calls.newAudioTrackBuilder()
                                    .setAudioAttributes(audioAttributes)
                                    .setAudioFormat(audioFormat))
                            .setBufferSizeInBytes(tunnelingSupport.bufferSize)
                            .setSessionId(audioSessionId);
            if (sdkInt >= Build.VERSION_CODES.Q) {
                androidx.lifecycle.Api29Calls.setOffloadedPlayback(audioTrackBuilder, tunnelingSupport.offload);
            }
            // A null context just skips this step, even on API 34 and above.
            if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && context != null) {
                AudioTrackApi34.setContext(audioTrackBuilder, context);
            }
            return audioTrackBuilder.build();
        }

        // Path for API levels below 23: the same attributes, format and bufferSize go to the
        // constructor, with MODE_STREAM matching the builder path; offload and context are not
        // applied here.
        AudioAttributes attributes = createAttributes(attrs, tunneling);
        AudioFormat format = AudioFormats.create(encoding, channelConfig, sampleRate);
        return new AudioTrack(attributes, format, tunnelingSupport.bufferSize, AudioTrack.MODE_STREAM, audioSessionId);
    }

    /**
     * When tunneling is on, attrs is ignored and FLAG_HW_AV_SYNC is set, which Android uses to tie
     * a tunneled track to hardware A/V sync for the session; otherwise the attributes come from
     * attrs.platform().
     */
    public static AudioAttributes createAttributes(PlaybackAttributes attrs, boolean tunneling) {
        if (tunneling) {
            return new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .setFlags(AudioAttributes.FLAG_HW_AV_SYNC)
                    .setUsage(AudioAttributes.USAGE_MEDIA).build();
        }
        return attrs.platform().attributes;
    }
}
