/*
 * Checks PlaybackDialogs, whose constructors fill its content and owner fields by role. The
 * no-argument constructor keeps a set of media codecs tied to an audio session id. The
 * activity-and-kind constructor picks a dialog binding and, for some kinds, an adapter. The codec
 * helper registers a shadow codec before creating it by name.
 */
package app.player;

import static org.junit.Assert.*;

import android.app.Activity;
import android.media.MediaCodec;
import app.base.BaseActivity;
import app.ui.binding.DialogBinding;
import app.ui.binding.RecyclerDialogBinding;
import com.fongmi.android.tv.ui.activity.SettingCustomActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.fongmi.android.tv.ui.adapter.ButtonsAdapter;
import com.fongmi.android.tv.ui.adapter.DisplayAdapter;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import android.media.MediaFormat;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaybackDialogsTest {
  /**
   * Registers the format with Robolectric's codec list first, because createByCodecName finds
   * codecs there, then configures the codec with the same format.
   */
  static MediaCodec codec(String name, MediaFormat format) throws Exception {
    ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name)
        .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).build()).build());
    MediaCodec codec = MediaCodec.createByCodecName(name);
    codec.configure(format, null, null, 0);
    return codec;
  }

  @Test
  public void loudnessSessionKeepsTheCodecsItTakes() throws Exception {
    PlaybackDialogs dialogs = new PlaybackDialogs();
    HashSet codecs = (HashSet) dialogs.content;
    MediaCodec aac = codec("aac", MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2));
    MediaCodec avc = codec("opus", MediaFormat.createAudioFormat("audio/opus", 48000, 2));
    codecs.addAll(List.of(aac, avc));
    dialogs.removeCodec(avc);
    // Removing the same codec twice leaves aac alone in the set; the second call finds nothing to
    // drop.
    dialogs.removeCodec(avc);
    assertEquals(Set.of(aac), codecs);
    codecs.add(avc);
    // Two session id changes drop the re-added avc, while aac stays until it is removed by hand.
    dialogs.setAudioSessionId(1);
    dialogs.setAudioSessionId(2);
    assertEquals(Set.of(aac), codecs);
    dialogs.removeCodec(aac);
    assertTrue(codecs.isEmpty());
  }

  @Test
  public void displayAndButtonsDialogs() {
    Activity activity = Robolectric.buildActivity(SettingCustomActivity.class).setup().get();
    PlaybackDialogs display = new PlaybackDialogs(activity, 3);
    // Kind 3 lists five display options and uses binding variant 2.
    assertEquals(List.of("Time", "Network speed", "Duration", "Video title", "Mini progress bar"), ((DisplayAdapter) display.owner).items);
    assertEquals(2, ((RecyclerDialogBinding) display.content).variant);
    PlaybackDialogs buttons = new PlaybackDialogs(activity, 0);
    ButtonsAdapter adapter = (ButtonsAdapter) buttons.owner;
    // Kind 0 in the settings activity gives six buttons, with toPosition at -1.
    assertEquals(6, adapter.items.size());
    assertEquals(-1, adapter.toPosition);
  }

  @Test
  public void sliderDialogsNeedTheirListener() {
    VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
    assertEquals(5, ((DialogBinding) new PlaybackDialogs(activity, 4).content).variant);
    PlaybackDialogs line = new PlaybackDialogs(activity, 0);
    assertEquals(2, ((DialogBinding) line.content).variant);
    assertSame(activity, line.owner);
    // The same kind 4 with a SettingCustomActivity, built but not set up, fails its cast, so the
    // slider dialog needs an activity like VideoActivity.
    assertThrows(ClassCastException.class, () -> new PlaybackDialogs((BaseActivity) Robolectric.buildActivity(SettingCustomActivity.class).get(), 4));
  }
}
