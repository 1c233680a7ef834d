package intents;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;

/** The audio encodings the HDMI output takes, kept up to date from plug broadcasts. */
public class IntentStateHolder {
    public AudioAttributes config;
    public AudioDeviceInfo device;
    /**
     * Null until the first onStateChanged call.
     */
    public int[] state;

    public void onStateChanged(int[] state) {
        // The array is kept as passed, not copied.
        this.state = state;
    }
}
