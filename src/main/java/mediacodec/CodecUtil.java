package mediacodec;

import media.Format;

public final class CodecUtil {
    /** E-AC-3 JOC plays as E-AC-3; Dolby Vision profiles 4 and 8 as HEVC, 9 as AVC. */
    public static String getAlternativeCodecMimeType(Format format) {
        if ("audio/eac3-joc".equals(format.sampleMimeType)) return "audio/eac3";
        // The length check keeps the substring below in range.
        if (!"video/dolby-vision".equals(format.sampleMimeType) || format.codecs == null || format.codecs.length() < 7) return null;
        // Characters 5-6 of codecs hold the profile. For example, "dvhe.08.06" gives "08".
        String profile = format.codecs.substring(5, 7);
        return profile.equals("04") || profile.equals("08") ? "video/hevc" : profile.equals("09") ? "video/avc" : null;
    }
}
