/*
 * Checks a WebVTT file's first line: an optional decoded BOM, then WEBVTT, then either nothing or
 * a space or tab followed by any text.
 */
package webvtt;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import common.ParserException;
import util.ParsableByteArray;

public final class WebvttHeaders {
    private static final Pattern HEADER = Pattern.compile("^\\uFEFF?WEBVTT((\\u0020|\\t).*)?$");

    /** Reads the first line, which must be the WEBVTT signature. */
    public static void validateHeaderLine(ParsableByteArray input) throws ParserException {
        String line = input.readLine(StandardCharsets.UTF_8);
        // Empty input (a null line) also fails. "WEBVTTX" fails too, because text after the
        // signature must start with a space or tab.
        if (line == null || !HEADER.matcher(line).matches()) throw new ParserException("Expected WEBVTT. Got " + line);
    }
}
