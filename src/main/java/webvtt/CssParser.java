package webvtt;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import util.ParsableByteArray;

/** The tokenizer of WebVTT STYLE blocks. */
public final class CssParser {
    public static final Pattern bracketPattern = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    /**
     * Example: "1.5em" gives "1.5" and "em", and ".5%" gives ".5" and "%". "5." does not match.
     */
    public static final Pattern fontSizePattern = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");
    public final StringBuilder stringBuilder = new StringBuilder();
    public final ParsableByteArray styleInput = new ParsableByteArray();

    public static void skipWhitespaceAndComments(ParsableByteArray input) {
        while (input.bytesLeft() > 0) {
            char c = (char) input.data[input.position];
            if (c == ' ' || c == '\t' || c == '\r' || c == '\n' || c == '\f') {
                input.position++;
            } else if (c == '/' && input.bytesLeft() >= 2 && input.data[input.position + 1] == '*') {
                int end = input.position + 2;
                while (end + 1 < input.limit && !(input.data[end] == '*' && input.data[end + 1] == '/')) end++;
                // The clamp leaves an unclosed comment at the limit instead of past it.
                input.setPosition(Math.min(end + 2, input.limit));
            } else {
                return;
            }
        }
    }

    /** Null at the end, else an identifier or a single other character. */
    public static String parseNextToken(ParsableByteArray input, StringBuilder sb) {
        skipWhitespaceAndComments(input);
        if (input.bytesLeft() == 0) return null;
        String identifier = parseIdentifier(input, sb);
        // An empty identifier means the next byte cannot start one, so exactly one byte is
        // consumed. For example, "{color" gives "{" and then "color".
        return identifier.isEmpty() ? input.readString(StandardCharsets.UTF_8, 1) : identifier;
    }

    public static String parseIdentifier(ParsableByteArray input, StringBuilder sb) {
        // The shared builder is cleared first, so each call returns only its own identifier.
        sb.setLength(0);
        while (input.bytesLeft() > 0) {
            char c = (char) input.data[input.position];
            if (!Character.isLetterOrDigit(c) && c != '#' && c != '-' && c != '.' && c != '_') break;
            sb.append(c);
            input.position++;
        }
        return sb.toString();
    }
}
