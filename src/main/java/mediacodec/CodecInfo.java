/*
 * A codec's MIME type, maximum frame size and secure flag, with checks of a Format against that
 * size and against encryption.
 */
package mediacodec;

import media.Format;

public final class CodecInfo {
    public final String mimeType;
    public final int maxWidth;
    public final int maxHeight;
    public final boolean secure;

    public CodecInfo(String mimeType, int maxWidth, int maxHeight, boolean secure) {
        this.mimeType = mimeType;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.secure = secure;
    }

    /**
     * Compares only frame size, with inclusive bounds: 1920x1080 passes a 1920x1080 limit, but
     * 1920x1081 does not.
     */
    public boolean isFormatSupported(Format format, boolean isFallback) {
        return format.width <= maxWidth && format.height <= maxHeight;
    }

    /** A secure codec takes only encrypted formats, the others only clear ones. */
    public boolean isCompatible(Format format) {
        return secure == format.encrypted;
    }
}
