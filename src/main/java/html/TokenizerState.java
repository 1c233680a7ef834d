/*
 * Steps the tokenizer through its input one call at a time. Data emits text up to a '<', TagOpen
 * reads what follows a '<', and RawText collects an element's text up to its end tag. Each step
 * leaves t.state set for the next call.
 */
package html;

import org.jsoup.parser.Parser;

public enum TokenizerState {
    Data {
        @Override
        public void read(Tokenizer t, TextReader r) {
            String text = r.consumeToAny("<");
            // Text is emitted by itself; the '<' that stopped it is read on the next call.
            if (!text.isEmpty()) t.emit(Parser.unescapeEntities(text, false));
            else if (r.next() < 0) t.emit(t.eof);
            else t.state = TagOpen;
        }
    },
    TagOpen {
        @Override
        public void read(Tokenizer t, TextReader r) {
            int c = r.current();
            // Each branch returns to Data unless readTag switches to RawText.
            t.state = Data;
            if (c == '!' || c == '?') {
                // Comments, doctypes and processing instructions are skipped.
                if (r.matchesIgnoreCase("!--")) while (r.current() >= 0 && !r.matchesIgnoreCase("-->")) r.next();
                r.consumeToAny(">");
                r.next();
            } else if (c == '/') {
                r.next();
                if (Character.isLetter(r.current())) {
                    t.readTag(t.treeBuilder.endTag);
                } else {
                    r.consumeToAny(">");
                    r.next();
                }
            } else if (Character.isLetter(c)) {
                t.readTag(t.treeBuilder.startTag);
            } else {
                // A '<' not followed by a letter, '/', '!' or '?' is kept as text, as in "a < b",
                // and the next char is left unread.
                t.emit("<");
            }
        }
    },
    RawText {
        @Override
        public void read(Tokenizer t, TextReader r) {
            StringBuilder text = new StringBuilder();
            while (r.current() >= 0 && !r.matchesIgnoreCase("</" + t.rawTextEnd)) text.append((char) r.next());
            // title and textarea decode entities; script and style keep their text as is.
            String data = text.toString();
            if (!data.isEmpty()) t.emit(t.rawTextEnd.startsWith("t") ? Parser.unescapeEntities(data, false) : data);
            t.rawTextEnd = null;
            // next consumes the end tag's '<', so TagOpen then reads "/script>" as an end tag; at
            // the end of input, Data then emits the end-of-file token.
            t.state = r.next() < 0 ? Data : TagOpen;
        }
    };

    public abstract void read(Tokenizer t, TextReader r);
}
