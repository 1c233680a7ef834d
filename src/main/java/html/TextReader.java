package html;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;

/** Reads characters through a buffer of bufferSize chars, refilled as it drains. */
public final class TextReader {
    public ArrayList newlinePositions;
    private final Reader input;
    private final char[] buffer;
    private int pos;
    private int end;

    public TextReader(Reader input, int bufferSize) {
        this.input = input;
        buffer = new char[bufferSize];
    }

    // Keeps at least n unread chars buffered while the input has them.
    private void fill(int n) {
        if (end - pos >= n) return;
        // Moves unread chars to the front. end -= pos turns end into their count, so pos 6 and end
        // 10 leave 4 chars at 0 to 3.
        System.arraycopy(buffer, pos, buffer, 0, end -= pos);
        pos = 0;
        try {
            // Stops once n chars are buffered or the input ends. No more than the buffer size can
            // be held.
            for (int read; end < n && (read = input.read(buffer, end, buffer.length - end)) > 0; ) end += read;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The next char without consuming it, or -1 at the end. */
    public int current() {
        fill(1);
        return pos < end ? buffer[pos] : -1;
    }

    public int next() {
        int c = current();
        if (c >= 0) pos++;
        return c;
    }

    public void skipSpace() {
        // Every char up to ' ', control chars included, counts as space.
        for (int c; (c = current()) >= 0 && c <= ' '; ) pos++;
    }

    /** Consumes up to the first of stops or the end. */
    public String consumeToAny(String stops) {
        StringBuilder text = new StringBuilder();
        // The stop char itself is left unread.
        for (int c; (c = current()) >= 0 && stops.indexOf(c) < 0; pos++) text.append((char) c);
        return text.toString();
    }

    public boolean matchesIgnoreCase(String text) {
        fill(text.length());
        // False when fewer chars remain than the text is long.
        return end - pos >= text.length() && new String(buffer, pos, text.length()).equalsIgnoreCase(text);
    }

    public void close() {
        try {
            // Errors on close are dropped.
            input.close();
        } catch (IOException ignored) {
        }
    }
}
