package html;

import org.jsoup.parser.Parser;

import token.TokenBase;

/** Splits the reader's text into character runs and tag tokens for the tree builder. */
public final class Tokenizer {
    private static final String SPACE = " \t\n\r\f";
    public final HtmlTreeParser treeBuilder;
    public final TextReader reader;
    public TokenizerState state = TokenizerState.Data;
    public boolean isEmitPending;
    public TokenBase pendingToken;
    public final StringBuilder charsBuilder = new StringBuilder();
    public String charsString;
    public final TextToken charToken = new TextToken();
    /**
     * Type 6 marks the end of input for the tree builder.
     */
    final TokenBase eof = new TokenBase(6);
    // The name of the raw-text element (script, style, title, textarea) whose end tag ends the text.
    String rawTextEnd;

    public Tokenizer(HtmlTreeParser treeBuilder) {
        this.treeBuilder = treeBuilder;
        reader = treeBuilder.reader;
    }

    void emit(TokenBase token) {
        // Only one token waits at a time, and a second emit before it is taken replaces it.
        pendingToken = token;
        isEmitPending = true;
    }

    // Character runs gather until the next token is emitted.
    void emit(String chars) {
        // The first run is kept as a string, and the builder is used only from the second run on.
        // For example, "a" then "b" gives "ab".
        if (charsString == null) {
            charsString = chars;
        } else {
            if (charsBuilder.length() == 0) charsBuilder.append(charsString);
            charsBuilder.append(chars);
        }
    }

    // Reads a tag's name and attributes through its closing '>'; a tag cut off by the end is dropped.
    void readTag(TagToken tag) {
        TextReader r = reader;
        // Clears what the reused token held from the previous tag.
        tag.reset();
        // The name runs to the first space, '/' or '>', and may be empty.
        tag.name.append(r.consumeToAny(SPACE + "/>"));
        while (true) {
            r.skipSpace();
            int c = r.next();
            if (c < 0) return;
            if (c == '>') break;
            if (c == '/') {
                // '/' counts as self-closing only right before '>'. Anywhere else it is skipped.
                tag.selfClosing = r.current() == '>';
                continue;
            }
            String key = (char) c + r.consumeToAny(SPACE + "=/>");
            String value = "";
            r.skipSpace();
            if (r.current() == '=') {
                r.next();
                r.skipSpace();
                int quote = r.current();
                if (quote == '"' || quote == '\'') {
                    r.next();
                    // The value runs to the matching quote, and that quote is then consumed if
                    // present.
                    value = r.consumeToAny(String.valueOf((char) quote));
                    r.next();
                } else {
                    // An unquoted value ends at space or '>', so a '/' stays in it, as in
                    // href=a/b.
                    value = r.consumeToAny(SPACE + ">");
                }
            }
            key = treeBuilder.settings.normalizeAttribute(key);
            // The first of duplicate attributes wins. Entities in the value are decoded as in an
            // attribute.
            if (!tag.attributes.hasKey(key)) tag.attributes.put(key, Parser.unescapeEntities(value, true));
        }
        String name = tag.name();
        // These elements switch to raw text, so their content is not read as tags.
        if (tag instanceof StartTagToken && !tag.selfClosing && " script style title textarea ".contains(" " + name + " ")) {
            rawTextEnd = name;
            state = TokenizerState.RawText;
        }
        emit(tag);
    }
}
