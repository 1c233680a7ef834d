/*
 * Lower-cases MIME types and maps three legacy audio aliases to their standard names; null passes
 * straight through.
 */
package media;

import java.util.Locale;

public final class MimeTypeUtil {
    /** Lower case, with the legacy aliases mapped to their standard names. */
    public static String normalizeMimeType(String mimeType) {
        if (mimeType == null) return null;
        // The root locale keeps case folding independent of the device language, so "AUDIO/MP3"
        // becomes "audio/mpeg".
        mimeType = mimeType.toLowerCase(Locale.ROOT);
        switch (mimeType) {
            case "audio/x-flac":
                return "audio/flac";
            case "audio/mp3":
                return "audio/mpeg";
            case "audio/x-wav":
                return "audio/wav";
            default:
                return mimeType;
        }
    }
}
