/*
 * Checks the audio track factory. A 48 kHz stereo 16-bit config builds a streaming track whose
 * sizes and format match the config. Tunneled playback gets fixed movie attributes with hardware
 * A/V sync, while other playback takes its usage from the given attributes.
 */
package app.media;

import static android.media.AudioAttributes.*;
import static org.junit.Assert.*;

import android.media.*;
import app.common.PlaybackAttributes;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioTrackFactoryTest {
  @Test
  public void buildsAStreamTrackForTheConfig() {
    AudioTrackConfig config = new AudioTrackConfig();
    config.sampleRate = 48000;
    config.channelConfig = AudioFormat.CHANNEL_OUT_STEREO;
    config.encoding = AudioFormat.ENCODING_PCM_16BIT;
    config.bufferSize = 3840;
    AudioTrack track = AudioTrackFactory.sharedInstance.createAudioTrack(config, new PlaybackAttributes(2, 0, 1), 0, null);
    assertEquals(48000, track.getSampleRate());
    assertEquals(2, track.getChannelCount());
    assertEquals(AudioFormat.ENCODING_PCM_16BIT, track.getAudioFormat());
    // The 3840-byte buffer over 2 channels * 2 bytes per 16-bit sample is 3840 / 4 = 960 frames.
    assertEquals(960, track.getBufferSizeInFrames());
    assertFalse(track.isOffloadedPlayback());
    track.release();
  }

  @Test
  public void tunnelingUsesFixedAttributes() {
    // With tunneling on, the attributes are fixed even when none are passed: movie content, the
    // HW_AV_SYNC flag and media usage.
    AudioAttributes tunneled = AudioTrackFactory.createAttributes(null, true);
    assertEquals(CONTENT_TYPE_MOVIE, tunneled.getContentType());
    assertEquals(FLAG_HW_AV_SYNC, tunneled.getFlags() & FLAG_HW_AV_SYNC);
    assertEquals(USAGE_MEDIA, tunneled.getUsage());
    // Without tunneling the usage comes from the passed attributes, and USAGE_ALARM is 4.
    assertEquals(USAGE_ALARM, AudioTrackFactory.createAttributes(new PlaybackAttributes(4, 0, 4), false).getUsage());
  }
}
