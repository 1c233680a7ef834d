/*
 * Builds an android Path from SVG path data by scanning tokens with one regex. A letter sets the
 * current command, and numbers fill a buffer until that command's count is reached. One segment is
 * then drawn and the buffer restarts, so further coordinates without a new letter repeat the
 * command.
 */
package path;

import android.graphics.Path;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PathDataParser {
    /**
     * Group 1 catches a command letter and group 2 a signed number with an optional fraction and
     * exponent; separators match neither and are skipped.
     */
    private static final Pattern TOKEN = Pattern.compile("([MmLlCcQqZz])|([-+]?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?)");

    /** SVG path data with M, L, C, Q and Z commands, absolute or relative (lower case). */
    public static Path createPathFromPathData(String pathData) {
        Path path = new Path();
        Matcher m = TOKEN.matcher(pathData);
        char command = 0;
        float[] p = new float[6];
        int n = 0;
        while (m.find()) {
            if (m.group(1) != null) {
                command = m.group(1).charAt(0);
                n = 0;
                if (command == 'Z' || command == 'z') path.close();
                continue;
            }
            p[n++] = Float.parseFloat(m.group(2));
            // Numbers needed per segment: 2 for moves and lines, 6 for cubics and 4 for
            // quadratics, so "C 1 2 3 4 5 6" draws on the sixth number.
            int arity = "MmLl".indexOf(command) >= 0 ? 2 : "Cc".indexOf(command) >= 0 ? 6 : "Qq".indexOf(command) >= 0 ? 4 : 1;
            if (n < arity) continue;
            n = 0;
            switch (command) {
                case 'M':
                    path.moveTo(p[0], p[1]);
                    // Extra pairs after a move draw lines, so "M 0 0 10 10" moves and then draws a
                    // line to 10,10.
                    command = 'L';
                    break;
                case 'm':
                    path.rMoveTo(p[0], p[1]);
                    command = 'l';
                    break;
                case 'L':
                    path.lineTo(p[0], p[1]);
                    break;
                case 'l':
                    path.rLineTo(p[0], p[1]);
                    break;
                case 'C':
                    path.cubicTo(p[0], p[1], p[2], p[3], p[4], p[5]);
                    break;
                case 'c':
                    path.rCubicTo(p[0], p[1], p[2], p[3], p[4], p[5]);
                    break;
                case 'Q':
                    path.quadTo(p[0], p[1], p[2], p[3]);
                    break;
                case 'q':
                    path.rQuadTo(p[0], p[1], p[2], p[3]);
                    break;
                default:
                    throw new IllegalArgumentException("Bad path data: " + pathData);
            }
        }
        return path;
    }
}
