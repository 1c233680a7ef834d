/*
 * Sets an AudioTrack builder's context; AudioTrack.Builder.setContext exists only from API 34.
 */
package app.platform;

import android.content.Context;
import android.media.AudioTrack;

public final class AudioTrackApi34 {
    public static void setContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }
}
