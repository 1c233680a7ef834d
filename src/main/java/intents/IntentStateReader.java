package intents;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;

public class IntentStateReader {
    /** The encodings of a plugged HDMI sink, or plain 16-bit PCM when none is plugged. */
    public static int[] read(Context context, Intent intent, AudioAttributes config, AudioDeviceInfo device) {
        // Only plug state 1 counts as plugged. A missing extra, or a plugged sink without
        // EXTRA_ENCODINGS, falls back to PCM.
        int[] encodings = intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 1 ? intent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS) : null;
        return encodings != null ? encodings : new int[]{AudioFormat.ENCODING_PCM_16BIT};
    }
}
