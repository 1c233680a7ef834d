/*
 * A text node whose head writes its text escaped for HTML and whose tail writes nothing.
 */
package dom;

import java.nio.charset.CharsetEncoder;

public final class TextNode extends Node {
    private final String text;

    public TextNode(String text) {
        this.text = text;
    }

    @Override
    public String nodeName() {
        return "#text";
    }

    /** Escapes markup characters, and those the output charset can't encode as numeric entities. */
    @Override
    public void appendHead(StringBuilder accum, int depth, OutputSettings out) {
        // Taken from the thread-local holder, so the writing thread must have put an encoder there
        // first.
        CharsetEncoder encoder = out.encoderHolder.get();
        // Walks code points, not chars, so a character outside the BMP is tested and written as
        // one unit; U+1F600 with an ASCII encoder becomes &#128512;.
        text.codePoints().forEach(c -> {
            // &, < and > are always escaped, before the charset test is reached.
            if (c == '&') accum.append("&amp;");
            else if (c == '<') accum.append("&lt;");
            else if (c == '>') accum.append("&gt;");
            else if (encoder.canEncode(new String(Character.toChars(c)))) accum.appendCodePoint(c);
            else accum.append("&#").append(c).append(';');
        });
    }

    @Override
    public void appendTail(StringBuilder accum, int depth, OutputSettings out) {
    }
}
