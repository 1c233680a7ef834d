/*
 * Turns a CSS-style color string into an Android ARGB int. Whitespace is stripped and the text
 * lowercased first. Then #rrggbbaa is rotated into ARGB, rgb() and rgba() are read by the regex,
 * and anything else, including #rrggbb and names, goes to Color.parseColor.
 */
package util;

import android.graphics.Color;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ColorParser {
    private static final Pattern RGB = Pattern.compile("^rgba?\\((\\d+),(\\d+),(\\d+)(?:,(\\d*\\.?\\d+))?\\)$");

    /**
     * A CSS color as ARGB: #rrggbb, #rrggbbaa, rgb(r,g,b), rgba(r,g,b,a) (a 0-1 with
     * alphaHasFloatFormat, else 0-255) or a color name. IllegalArgumentException otherwise.
     */
    public static int parseColor(String value, boolean alphaHasFloatFormat) {
        String color = com.bumptech.glide.FileHelper.toLowerCaseAscii(value.replaceAll("\\s", ""));
        if (color.startsWith("#") && color.length() == 9) {
            // Eight hex digits can exceed Integer.MAX_VALUE, so they are parsed as a long and cut
            // to 32 bits.
            int rgba = (int) Long.parseLong(color.substring(1), 16);
            // Example: #ff000080 gives 0xFF000080. Shifting right by 8 gives 0x00FF0000, shifting
            // left by 24 gives 0x80000000, and OR-ing them gives 0x80FF0000.
            return rgba >>> 8 | rgba << 24;
        }
        Matcher m = RGB.matcher(color);
        if (!m.matches()) return Color.parseColor(color);
        String alpha = m.group(4);
        // In float format "0.5" becomes (int) 127.5 = 127; otherwise "128" is used as is.
        int a = alpha == null ? 255 : alphaHasFloatFormat ? (int) (255 * Float.parseFloat(alpha)) : Integer.parseInt(alpha);
        return Color.argb(a, Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
    }
}
