package app.common;

import android.media.AudioAttributes;

/** Content type, flags and usage of the played audio; platform() gives the android.media form. */
public final class PlaybackAttributes {
    private final Platform platform;

    public PlaybackAttributes(int contentType, int flags, int usage) {
        // Built once here; every platform() call returns this same AudioAttributes.
        platform = new Platform(new AudioAttributes.Builder().setContentType(contentType).setFlags(flags).setUsage(usage).build());
    }

    public Platform platform() {
        return platform;
    }

    public static final class Platform {
        public final AudioAttributes attributes;

        /**
         * Package-private, so only PlaybackAttributes makes these.
         */
        Platform(AudioAttributes attributes) {
            this.attributes = attributes;
        }
    }
}
